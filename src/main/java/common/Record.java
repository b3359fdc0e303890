package common;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

// An entry of a RecordBook: ranked against the others, kept as one record of a RecordStore.
public abstract class Record {
    /**
     * True when this entry belongs above other; equal entries must answer false both ways.
     */
    public abstract boolean ranksAbove(Record other);

    public abstract Record createEmpty();

    public abstract void read(DataInputStream in) throws IOException;

    public abstract void write(DataOutputStream out);
}
