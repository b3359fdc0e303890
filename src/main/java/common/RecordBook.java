/*
 * Keeps up to capacity records in rank order, decided by Record.ranksAbove, and mirrors them in a
 * named RMS record store. The public constructor opens the store (creating it if absent), reads
 * each stored record into a blank copy of the prototype and inserts it, so stored order does not
 * matter. save writes the entries back in rank order.
 */
package common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordBook
{
  public Record[] entries;
  public int count = 0;
  public Record prototype;
  private int capacity;

  public RecordBook(Record prototype, int capacity, String name)
  {
    this(prototype, capacity);
    load(name);
  }

  private RecordBook(Record prototype, int capacity)
  {
    this.prototype = prototype;
    this.capacity = capacity;
    this.entries = new Record[capacity];
  }

  private int indexOf(Record record)
  {
    int i;
    // Scans to the first entry the new record ranks above, so entries it does not rank above stay
    // ahead of it. A position equal to capacity means the book is full and the record ranks below
    // every entry, so -1 is returned.
    for (i = 0; (i < this.count) && (!record.ranksAbove(this.entries[i])); i++);
    return i < this.capacity ? i : -1;
  }

  public final int insert(Record record)
  {
    int i = indexOf(record);
    if (i == -1)
      return -1;
    Record carried = record;
    // Example: capacity 3 holding A, B, C, and a record X that ranks above B but not A. i is 1,
    // the shifts give A, X, B, and C is carried out. Because the book is full, C is dropped and 1
    // is returned.
    for (int j = i; j < this.count; j++)
    {
      Record next = this.entries[j];
      this.entries[j] = carried;
      carried = next;
    }
    if (this.count < this.capacity)
    {
      this.entries[this.count] = carried;
      this.count += 1;
    }
    return i;
  }

  private void clear()
  {
    this.count = 0;
  }

  public final void save(String name, boolean append)
  {
    RecordStore localRecordStore = null;
    try
    {
      localRecordStore = RecordStore.openRecordStore(name, true);
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
      for (int i = 0; i < this.count; i++)
      {
        // Resetting per entry keeps each stored record to one entry's bytes.
        localByteArrayOutputStream.reset();
        this.entries[i].write(localDataOutputStream);
        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
        // In append mode each entry becomes a new record. Otherwise entry i overwrites record ID i
        // + 1, which needs records 1..count to exist already, because RMS IDs start at 1.
        // setRecord on a missing ID throws, which ends the save at that entry.
        if (append)
          localRecordStore.addRecord(arrayOfByte, 0, arrayOfByte.length);
        else
          localRecordStore.setRecord(1 + i, arrayOfByte, 0, arrayOfByte.length);
      }
    }
    catch (RecordStoreException localRecordStoreException)
    {
    }
    finally
    {
      try
      {
        if (localRecordStore != null)
          localRecordStore.closeRecordStore();
      }
      catch (RecordStoreException localRecordStoreException2)
      {
      }
    }
  }

  private void load(String name)
  {
    clear();
    RecordStore localRecordStore = null;
    RecordEnumeration localRecordEnumeration = null;
    try
    {
      localRecordStore = RecordStore.openRecordStore(name, true);
      localRecordEnumeration = localRecordStore.enumerateRecords(null, null, false);
      while (localRecordEnumeration.hasNextElement())
      {
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(localRecordEnumeration.nextRecord());
        DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
        Record localRecord = this.prototype.createEmpty();
        // A record that fails to read is skipped, and loading continues with the next one.
        try
        {
          localRecord.read(localDataInputStream);
          insert(localRecord);
        }
        catch (Exception localException1)
        {
        }
      }
    }
    catch (RecordStoreException localRecordStoreException1)
    {
    }
    try
    {
      if (localRecordEnumeration != null)
        localRecordEnumeration.destroy();
      if (localRecordStore != null)
        localRecordStore.closeRecordStore();
    }
    catch (RecordStoreException localRecordStoreException2)
    {
    }
  }
}
