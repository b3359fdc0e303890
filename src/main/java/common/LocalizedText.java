/*
 * Holds every user-facing string of the game in four languages, as one constant table that other
 * code reads by position. The table's rows are the languages, in the order English, Spanish,
 * German and French, as the row contents and the inline markers show. The columns are message
 * slots grouped by the screens they serve: help pages, menus, end-of-game messages, commands,
 * settings, in-game notices and tips. There are no methods, so the code that reads the table picks
 * the language row and the slot index, and both must match this layout.
 */
package common;

/**
 * Declared as an interface with only a constant, so no instance is ever needed. Any class that
 * implements it can name the table without qualifying it, and any other class can reach it as
 * LocalizedText.translations. Because every interface field is implicitly public, static and
 * final, adding a field here also makes it a shared constant of each implementing class.
 */
public interface LocalizedText
{
	/**
	 * The table is indexed first by language row and then by message slot, so every row has to
	 * keep its slots in the same order. Inserting, removing or moving an entry in one row shifts
	 * all later slots of that row and makes them differ from the other rows. For example, adding a
	 * line before the "Ok" entry in the Spanish row alone would make the Spanish lookup of that
	 * slot return the wrong text. Long help entries are several literals joined with +, which the
	 * compiler folds into one string each. Inside them, tab characters separate headed sections
	 * such as Controls and Menus, and newlines break lines within a section. The final modifier
	 * only fixes the outer reference, so the inner arrays and their elements can still be
	 * reassigned at run time.
	 */
	public static final String translations[][]=
	{
		{
			"Absolute Puzzle Deluxe",
			//HELP
			"Use direction keys or numbers 2 and 8 to navigate the menus. Select an option by using the "+
			"action button, the left soft key or 5. Press the right soft key to exit the game. "+
			"If you receive an incoming call during the game, your phone might disable the sound "+
			"of the game. To enable the sound again, exit the game completely and restart the "+
			"application.",
			//MENU
			"Use the cursor to click on a group of two or more same colored blocks to clear them.\n"+
			"Your goal is to clear as many blocks as possible.\t"+
			"Infinite Mode:\n"+
			"Clear as many squares as indicated in the alloted time. Doing so will give you extra "+
			"time. Cleared blocks will be replaced by new ones.\t"+
			"Controls:\n"+
			"Use the directional keys or the number keys 2, 6, 8 and 4 to move the cursor "+
			"and use the action button or 5 to click.\t"+
			"Menus:\n"+
			"Press the right soft key to enter the Pause menu. Use the direction keys or numbers 2 and 8 "+
			"to navigate the menus. Select an option by using the action button, the left soft key or 5.\t"+
			"Blinking blocks:\n"+
			"They cycle through each color one at a time. Use them wisely.\n"+
			"Combo Time:\n"+
			"Clear groups of three or more blocks in succession to enter Combo Time and multiply your score!",	
			//MENU2
			"Use the available pieces to create a set up in which the laser beam goes through all the different sensors. Every piece has a different function: mirrors, splitters, etc.\t"+
			"Only by playing normal, continued games can you get into the highscores. Level Select does not allow it.\t"+
			"Select each piece in the left menu and then place it on the board.You can rotate highlighted pieces to match your strategy.\t"+
			"Light Switch:\n" +
			"Some levels have a light switch. Turn it on once you have laid down the pieces to see if you passed!\t" +
			"Stay alert, bombs are very dangerous! If the laser beam goes through a bomb you will have to restart the level." +
			"\t"+
			"Controls:\n" +
			"Use the directional keys or the number keys 2, 6, 8 and 4 to move the cursor. " +
			"Press 1 to select a piece directly. Use the action button or 5 to pick up and place down a piece and 7 and 9 to rotate it while picked up.\t"+
			"Menus:\n"+
			"Press the right soft key to enter the Pause menu. Use the direction keys or numbers 2 and 8 to navigate. " +
			"Select an option by using the action button, the left soft key or 5.",
			//MENU3
			"Your goal is to lead the main block or blocks through the exit zone. Move the other blocks in turns and clear the way.\n"+
			"Think ahead: the number of moves used will be reflected in your score! Complete a level in 20 moves or "+
			"less and you will receive a bonus. Successful completion of each level, unlocks that level for play in "+
			"both Random Mode and Level Select.\t"+
			"Random Mode:\n"+
			" Play a random unlocked level just for fun. This mode is not reflected in the highscores, and the same "+
			"goes for Level Select. Only normal, continued games are eligible.\t"+
			"Controls:\n"+
			"Use the directional keys or the number keys 2, 6, 8 and 4 to move the cursor.\n"+
			"Use the action button or 5 to select and deselect.\t"+
			"Menus:\n"+
			"Press the right soft key to enter the Pause menu. Use the direction keys or numbers 2 and 8 to navigate. Select an option by using the action button, the left soft key or 5.",
			//SUBMENUS
			"Clear Out",
			"Normal mode",
			"Infinite mode",
			"Blockers",
			"Light Up",
			"New game",
			"Change language",
			//ENDS
			"YOU WIN!",
			"GAME OVER!",
			//COMMON
			"Ok",
			"Back",
			"Help",
			"Please wait...",
			"Continue Game",
			"Try again",
			"LEVEL",
			//MENU
			"TRY HARDER!",
			"PRETTY GOOD!",
			"ALRIGHT!",
			"EXCELLENT!",
			"SCORE",
			"TOTAL: ",
			" SEC.",
			//MENU2-3
			"MOV",
			"MOVES",
			"TOTAL MOVES",
			"Level Completed",
			//MAIN MENU
			"Play",
			"Settings",
			"Exit",
			//COMMANDS
			"OK",
			"Next",
			"Stage",
			"Random Mode",
			"Paused",
			"Restart level",
			"Exit to menu",
			//SETTINGS
			"OK",
			"Sound",
			"Set Sound On",
			"Set Sound Off",
			"Language",
			"Español",
			"English",
			"Deutsch",
			"Français",
			//GAME
			"Exit Reached!",
			"Are you sure?",
			"Yes, quit",
			"No, don't quit",
			"Highscores",
			"",
			"Enter your name",
			"About",
			"Sound On",
			"Sound Off",
			"Mine hit!",
			"Solved in ",
			"60s.BONUS: ",
			"COMBO MODE!",
			"",
			" blocks in ",
			//TIPS
			"Guide the laser beam to the receptor as fast as possible!",
			"Every five levels you will get a light switch. Turn it on once you have laid down the pieces to see if you passed!",
			"The color mixer crystal can add colors to create new ones. Experiment and see the results!",
			"Get the orange block to the exit zone in as few moves as possible!",
			"Some levels have two main blocks, green and orange, each with its own exit. They both have to be at their exit to finish the level.",
			"Play Blockers",
			"Play Clear Out",
			"Play Light Up",
			"LEVEL",
			"SCORE",
			"NAME",
			"BONUS: ",
			"Current game will be lost. Continue?",
			"Yes",
			"No"
		},
		//spanish
		{
			"Absolute Puzzle Deluxe",
			//HELP
			"Utiliza los botones de dirección o los números 2 y 8 para navegar los menús. "+
			"Selecciona una opción presionando el botón de acción, el botón de selección izquierdo o 5. "+
			"Presiona la tecla de selección derecha para salir del juego.",
			//MENU
			"Haz click con el cursor en 2 o más fichas del mismo color para eliminarlas.\n"+
			"Elimina la mayor cantidad posible de fichas.\t"+
			"Modo Infinito:\n"+
			"Elimina el número indicado de fichas en el tiempo dado, y así ganar más tiempo. "+
			"Las fichas eliminadas serán reemplazadas por nuevas.\t"+
			"Controles:\n"+
			" Utiliza los botones de direcciòn o lo números 2, 6, 8 y 4 para mover el cursor y el "+
			"botón de acción o 5 para hacer click.\t"+
			"Menús:\n"+
			"Presiona el botón de selección derecho para entrar al menú de pausa. Utiliza los botones "+
			"de dirección o los números 2 y 8 para navegar los menús y el botón de acción, el botón de "+
			"selección izquierdo o 5 para seleccionar una opción .\t"+
			"Fichas cambiantes:\n"+
			"Pasan por todos los colores uno a la vez. Úsalas sabiamente.\n"+
			"Tiempo de Combo:\n"+
			"Elimina grupos de tres o más fichas en sucesión para activarlo y multiplicar tu puntuación!",
			//MENU2
			"Utiliza las piezas disponibles para que el rayo toque los sensores. Cada pieza tiene una función específica.\t"+
			"Selecciona una pieza en el menú de la izquierda y colócala en el tablero. Puedes rotar las piezas de ser necesario.\t"+
			"Interruptor:\n" +
			"Algunos niveles tienen un interruptor ¡Enciéndelo una vez que hayas acomodado tus piezas para ver el resultado!\t" +
			"¡Estate atento! ¡Las bombas son muy peligrosas! Si el láser toca una bomba tendrás que volver a empezar el nivel.\t" +
			"Sólo jugando normalmente y continuando se puede anotar. La selección manual de niveles no lo permite.\t" +
			"Controles:\n" +
			"Utiliza las teclas de dirección o las teclas numéricas 2, 6, 8 y 4 para mover el cursor. "+
			"Presiona 1 para ir directamente a la selección de piezas. " +
			"Utiliza el botón de acción o 5 para levantar y colocar una pieza y 7 y 9 para girarla.\t"+
			"Menus:\n"+
				"Presiona el botón de selección derecho para entrar al menú de pausa. "+
				"Usa las teclas de dirección o los números 2 y 8 para navegar. "+
				"Puedes seleccionar una opción utilizando el botón de acción, el botón de selección izquierdo o 5.",
			//MENU3
			"Tu objetivo es atravesar la zona de salida con la pieza o "+
			"piezas principales. Mueve las piezas en turnos para abrir un camino.\n"+
			"Mida cada paso: el número de movimientos realizados se refleja en tu puntación.\t"+
			"Termine un nivel en 20 movimientos o menos para recibir un bonus. "+
			"Terminando cada nivel lo abre para jugar en el Modo Aleatorio y la selección manual de niveles. "+
			"Modo Aleatorio:\n"+
			" Juega los niveles abiertos aleatoriamente, solo por diversión. Este modo no se refleja "+
			"en la tabla de puntuación, al igual que la selección manual de niveles. Solo jugando "+
			"normalmente y continuando se puede anotar.\t"+
			"Controles:\n"+
			"Utiliza las teclas de dirección o las teclas numéricas 2, 6, 8 y 4 para mover "+
			"el cursor y el botón de acción o 5 para seleccionar y deseleccionar.\t"+
			"Menú:\n"+
			"Presiona el botón de selección derecho para entrar al menú de pausa. Utiliza las teclas "+
			"de dirección o las teclas numéricas 2 y 8 para navegar. " +
			"Selecciona con el botón de acción, el botón de selección izquierdo o 5.",
			//SUBMENUS
			"Clear Out",
			"Modo normal",
			"Modo Infinito",
			"Blockers",
			"Light Up",
			"Juego nuevo",
			"Cambiar el idioma",
			//ENDS
			"¡HAS GANADO!",
			"¡PERDISTE!",
			//COMMON
			"Ok",
			"Volver",
			"Ayuda",
			"Espere, por favor...",
			"Continuar juego",
			"Intenta otra vez",
			"NIVEL",
			//MENU
			"¡ESFUERZATE!",
			"¡MUY BIEN!",
			"¡BUENISIMO!",
			"¡EXCELENTE!",
			"PUNTOS",
			"TOTAL: ",
			" SEG.",
			//MENU2-3
			"MOV",
			"MOVIDAS",
			"T. MOVIDAS",
			"Nivel Completado",
			//MAIN MENU
			"Jugar",
			"Configuración",
			"Salir",
			//COMMANDS
			"OK",
			"Próximo",
			"Nivel",
			"Modo aleatorio",
			"Pausa",
			"Reiniciar nivel",
			"Salir al menú",
			//SETTINGS
			"OK",
			"Sonido",
			"Activar sonido",
			"Desactivar sonido",
			"Idioma",
			"Español",
			"English",
			"Deutsch",
			"Français",
			//GAME
			"¡Salida Alcanzada!",
			"¿Estás seguro?",
			"Si, salir",
			"No, quedarse",
			"Puntuaciones",
			"",
			"Escribe tu nombre",
			"Acerca de",
			"Sonido: Si",
			"Sonido: No",
			"¡Mina activada!",
			"Tiempo: ",
			"60s.BONUS: ",
			"¡MODO COMBO!",
			"",
			" fichas en ",
			//TIPS
			"Guìa el rayo al receptor tan rápido como puedas.",
			"Cada cinco niveles aparece un interruptor. Préndelo una vez que tengas todo armado para ver como te fue.",
			"El cristal mezclador suma colores creando nuevos ¡Experimenta para ver los resultados!",
			"Lleva el bloque naranjado a las salida en el menor número de movidas posible",
			"Algunos niveles tienen dos bloques principales, uno naranjado y otro verde, con sus propias salidas. Ambos tienen que estar en sus salidas para terminar el nivel.",
			"Jugar Blockers",
			"Jugar Clear Out",
			"Jugar Light Up",
			"NIV.",
			"PTS.",
			"NOM",
			"BONUS: ",
			"El juego actual se perderá. ¿Continuar?",
			"Si",
			"No"
		},
		//DEUTSCH
		{
			"Absolute Puzzle Deluxe",
			//HELP
			"Drücke die Pfeiltasten oder 2 und 8, um in den Menüs zu navigieren. Optionen können mit der Aktionstaste, der linken Softtaste oder mit 5 ausgewählt werden. Mit der rechten Softtaste wird das Spiel beendet.",
			//MENU
			"Mit dem Cursor auf eine Gruppe aus zwei oder mehr Blöcken derselben Farbe klicken, um sie zu löschen.\nDas Ziel besteht darin, so viele Blöcke wie möglich zu löschen.\t"+
			"Endlos Modus:\n"+
			"So viele Quadrate wie angegeben in der vorgesehenen Zeit löschen. Dadurch gewinnst du Extrazeit. Gelöschte Blöcke werden durch neue ersetzt.\t"+
			"Steuerung:\n"+
			"Mit den Pfeiltasten oder den Zahlentasten 2, 6 8 und 4 den Cursor bewegen; mit der Aktionstaste oder 5 klicken.\t"+
			"Menüs:\n"+
			"Mit der rechten Softtaste das Pausenmenü öffnen. Drücke die Pfeiltasten oder 2 und 8, um in den Menüs zu navigieren. Optionen können mit der Aktionstaste, der linken Softtaste oder 5 ausgewählt werden.\t"+
			"Blinkende Blöcke:\n"+
			"Sie blinken jeweils einmal in einer Farbe auf.  Setze diese Blöcke klug ein.\n"+
			"Combo-Zeit:\n"+
			"Wenn du Gruppen von mindestens drei Blöcken nacheinander löschst, kommst du zur Combo-Zeit und kannst deine Punkte vervielfachen!",
			//MENU2
			"Ordne die verfügbaren Teile so an, dass der Laserstrahl durch die verschiedenen Sensoren geht. Jedes Teil hat eine eigene Funktion: "+
			" Spiegel, Verteiler usw.\t"+
			"Nur wenn du 'normal' spielst, kannst du mit aufeinander folgenden Spielen Punkte bekommen. Bei einer Level-Auswahl ist das nicht möglich.\t"+
			"Wähle jedes Teil im linken Menü aus und lege es auf dem Spielfeld ab. Du kannst markierte Teile drehen, um deine Strategie zu verbessern.\t"+
			"Lichtschalter:\n"+
			"Einige Levels haben einen Lichtschalter. Wenn du alle Teile abgelegt hast, kannst du ihn einschalten. Du siehst dann, ob du weitergekommen bist.\t"+
			"Vorsicht! Die Bomben sind sehr gefährlich! Wenn der Laserstrahl durch eine Bombe geht, musst du den Level erneut starten.\t"+
			"Steuerung:\n"+
			"Mit den Pfeiltasten oder den Zahlentasten 2, 6, 8 und 4 den Cursor bewegen. Mit 1 ein Teil direkt auswählen. "+
			"Mit der Aktionstaste oder 5 ein Teil aufnehmen und ablegen, mit 7 und 9 das Teil beim Aufnehmen drehen.\t"+
			"Menüs:\n"+
			"Mit der rechten Softtaste das Pausenmenü öffnen. Zum Navigieren die Pfeiltasten oder 2 und 8 drücken. Optionen können mit der Aktionstaste, der linken Softtaste oder 5 ausgewählt werden.",
			//MENU3
			"Ziel ist es, den Hauptblock oder die Blöcke durch den Ausgang zu führen. Bewege die anderen Blöcke abwechselnd und mache den Weg frei.\n"+
			"Handle vorausschauend: die Anzahl der Züge wirkt sich auf die Punktzahl aus!\tGewinnst du den Level mit 20 oder weniger Zuegen, erhaeltst du einen Bonus.\t"+
			"Zufallsmodus:\n"+
			" Du kannst sämtliche Levels spielen, just for fun! In diesem Modus gibt es keine Punkte, das gilt auch für die Level-Auswahl. Dies geht nur bei normalen, aufeinander folgenden Spielen.\t"+
			"Steuerung:\n"+
			"Mit den Pfeiltasten oder den Zahlentasten 2, 6, 8 und 4 den Cursor bewegen.\n"+
			"U Für eine Aus- und Abwahl die Aktionstaste oder 5 verwenden.\t"+
			"Menüs:\n"+
			"Mit der rechten Softtaste das Pausenmenü öffnen. Zum Navigieren die Pfeiltasten oder 2 und 8 drücken. Optionen können mit der Aktionstaste, der linken Softtaste oder 5 ausgewählt werden.",
			//SUBMENUS
			"Clear Out",
			"Normaler Modus",
			"Endlos Modus",
			"Blockers",
			"Light Up",
			"Neues spiel",
			"Sprache",
			//ENDS
			"SIE GEWINNEN!",
			"GAME OVER!",
			//COMMON
			"Ok",
			"Zurück",
			"Hilfe",
			"Bitte warten..",
			"Spiel fortsetzen",
			"Noch einmal",
			"SZENE",
			//MENU
			"STRENG DICH AN!",
			"NICHT SCHLECHT!",
			"OK!",
			"HERVORRAGEND!",
			"PUNKTE",
			"TOTAL: ",
			" S.",
			//MENU2-3
			"ZG",
			"ZÜGE",
			"ZÜGE GESAMT",
			"Level geschafft",
			//MAIN MENU
			"Spiel",
			"Einstellungen",
			"Ende",
			//COMMANDS
			"OK",
			"Weiter",
			"Szene",
			"Zufallsmodus",
			"Pause",
			"Level Neustart",
			"Zum Menü",
			//SETTINGS
			"OK",
			"Ton",
			"Ton einschalten",
			"Ton aus lassen",
			"Sprache",
			"Español",
			"English",
			"Deutsch",
			"Français",
			//GAME
			"Ausgang erreicht!",
			"Sind Sie sicher?",
			"Ja, beenden",
			"Nein, nicht beenden",
			"Punkte",
			"",
			"Dein Name?",
			"Info",
			"Ton ein",
			"Ton aus",
			"Auf Mine getroffen!",
			"Gelöst in ",
			"60s.BONUS: ",
			"COMBO-Modus!",
			"",
			" blöcke in ",
			//TIPS
			"Führe den Laserstrahl so schnell wie möglich zum Empfänger!",
			"Alle fünf Level gibt es einen Lichtschalter. Wenn du alle Teile abgelegt hast, kannst du ihn einschalten. Du siehst dann, ob du weitergekommen bist!",
			"Das Farbmischerkristall kann Farben hinzufügen und so neue Farben erzeugen. Probier`s aus und du siehst, was bei rauskommt!",
			"Bewege den orangefarbenen Block in so wenig Zügen wie möglich zum Ausgang!",
			"Einige Level haben zwei Hauptblöcke (grün und gelb), jeder Block hat einen eigenen Ausgang. Zum Beenden des Levels müssen sich beide Blöcke an ihrem Ausgang befinden.",
			"Blockers spielen",
			"Clear Out spielen",
			"Light Up spielen",
			"LEVEL",
			"PUNKT",
			"NAME",
			"BONUS: ",
			"Das aktuelle Spiel wir abgebrochen. Weiter?",
			"Ja",
			"Nein"
		},
		//FRANCAIS
		{
			"Absolute Puzzle Deluxe",
			//HELP
			"Utilisez les flèches ou 2 et 8 pour naviguer dans les menus. Sélectionnez une option avec la"+
			" touche action, gauche ou 5. Appuyez sur droite pour sortir du jeu.",
			//MENU
			"Cliquez avec le curseur sur deux blocs ou plus de même couleur pour les effacer.\n" +
			"Effacez autant de carrés que possible.\t" +
			"Mode infini:\n" +
			"Effacez le nombre de carrés indiqué dans le temps donné. Ceci vous donnera plus de temps. "+
			"Les blocs effacés seront remplacés.\t" +
			"Commandes:\n" +
			"Utilisez les flèches ou 2, 6, 8 et 4 pour déplacer le curseur et utilisez le bouton action"+
			" ou 5 pour cliquer.\t" +
			"Menus:\n" +
			"Appuyez sur la touche droite pour pauser. Utilisez les flèches ou 2 et 8 pour naviguer dans " +
			"les menus. Sélectionner une option avec le bouton action, gauche ou 5.\t" +
			"Blocs clignotant:\n" +
			"Ils passent par une couleur à la fois. A bien utiliser.\n" +
			"Temps Combi:\n" +
			"Effacez trois blocs ou plus successivement pour entrer dans le Temps Combi" +
			" et multiplier votre score!",
			//MENU2
			"Utilisez les pièces disponibles pour que le rayon laser puisse passer à travers tous les différents capteurs. " +
			"Chaque pièce a une fonc. différente: miroir, séparateur, etc.\t"+
			"Les meilleurs scores sont obtenus avec les jeux normaux et continus. Pas permis par sélect. niveau.\t"+
			"Sélec. les pièces du menu gauche et placez sur le tableau. Pivotez les pièces choisies pour ajuster votre stratégie.\t"+
			"Eclairage:\n" +
			"Certains niveaux ont un éclairage. Allumez après avoir posé les pièces pour voir si vous êtes passé!\t" +
			"Faites très attention aux bombes ! Si le rayon laser passe dans une bombe vous devez recommencer le niveau.\t"+
			"Commandes:\n" +
			"Utilisez les flèches ou 2, 6, 8 et 4 pour déplacer le curseur. Sélect. une pièce direct. avec 1. " +
			"Utilisez le bouton action ou 5 pour ramasser et poser une pièce et 7 et 9 pour la faire pivoter.\t" +
			"Menus:\n"+
			"Appuyez sur la touche droite pour pauser. Utilisez les flèches ou 2 et 8 pour naviguer. " +
			"Sélect. une option avec le bouton action, la touche gauche ou 5.",
			//MENU3
			"Conduisez le ou les blocs principaux dans la zone de sortie. Déplacez les autres blocs et dégagez la voie.\n" +
			"Réfléchissez: le nombre de coups sera reflété dans votre score! Completez un niveau en 20 mouvments"+
			" et vous obtiendrez un bonus.\t" +
			"Mode Hasard:\n" +
			" Jouez les niveaux au hasard. Ce mode n'apparaît pas dans les meilleurs scores, idem pour sélection niveau."+
			" Uniquement pour jeux normaux et continus.\t" +
			"Commandes:\n" +
			"Utilisez les flèches ou 2, 6, 8 et 4 pour déplacer le curseur. .\n" +
			"Utilisez action ou 5 pour sélect. et désélectionner.\t" +
			"Menus:\n" +
			"Appuyez sur la touche droite pour pauser. Utilisez les flèches ou 2 et 8 pour naviguer." +
			" Sélect. une option avec le bouton action, la touche gauche ou 5.",
			//SUBMENUS
			"Clear Out",
			"Mode normal",
			"Mode infini",
			"Blockers",
			"Light Up",
			"Nouvelle partie",
			"Langue",
			//ENDS
			"VOUS GAGNEZ!",
			"JEU TERMINÉ!",
			//COMMON
			"Ok",
			"Retour",
			"Aide",
			"Attendez S.U.P",
			"Continuer Jeu",
			"Jouer à nouveau",
			"NIVEAU",
			//MENU
			"TU PEUT MIEUX!",
			"PAS MAL!",
			"SUPER!",
			"EXCELLENT!",
			"POINTS",
			"TOTAL: ",
			" SEC.",
			//MENU2-3
			"C",
			"COUPS",
			"TOTAL COUPS",
			"Niveau terminé",
			//MAIN MENU
			"Jouer",
			"Configuration",
			"Sortie",
			//COMMANDS
			"OK",
			"Suivant",
			"Niveau",
			"Mode Hasard",
			"Pause",
			"Recomm. niveau",
			"Retour au menu",
			//SETTINGS
			"OK",
			"Son",
			"Activer son",
			"Désactiver son",
			"Langue",
			"Español",
			"English",
			"Deutsch",
			"Français",
			//GAME
			"Sortie atteinte!",
			"¿Es-tu sûr?",
			"Oui, sortir",
			"Non, rester",
			"Meilleurs scores",
			"",
			"Saisir votre nom",
			"A propos",
			"Son activé",
			"Son désactivé",
			"Mine touchée!",
			"Résolu en ",
			"BONUS 60s.: ",
			"MODE COMBI!",
			"",
			" blocs en ",
			//TIPS
			"Guidez le rayon laser au récepteur le plus vite possible!",
			"Tous les cinq niv. vous recevrez un éclairage. Allumez après avoir posé les pièces"+
			" pour voir si vous êtes passé!",
			"Le cristal ajoute des couleurs pour en créer de nouvelles. A vous d'expérimenter!",
			"Amenez le bloc orange à la sortie en moins de coups possibles!",
			"Certains niv. ont deux blocs, vert et jaune, avec leur propre sortie. Ils doivent être à"+
			" leur sortie pour finir le niveau.",
			"Jouer à Blockers",
			"Jouer à Clear Out",
			"Jouer à Light Up",
			"NIVEAU",
			"SCORE",
			"NOM",
			"BONUS: ",
			"La partie va être perdue. Continuez?",
			"Oui",
			"Non"
		}
	};
	
}
