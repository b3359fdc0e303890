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

  public RecordBook(Record paramRecord, int paramInt, String paramString)
  {
    this(paramRecord, paramInt);
    load(paramString);
  }

  private RecordBook(Record paramRecord, int paramInt)
  {
    this.prototype = paramRecord;
    this.capacity = paramInt;
    this.entries = new Record[paramInt];
  }

  private int indexOf(Record paramRecord)
  {
    int i;
    for (i = 0; (i < this.count) && (!paramRecord.ranksAbove(this.entries[i])); i++);
    return i < this.capacity ? i : -1;
  }

  public final int insert(Record paramRecord)
  {
    int i = indexOf(paramRecord);
    if (i == -1)
      return -1;
    Record localRecord = paramRecord;
    for (int j = i; j < this.count; j++)
    {
      Record localObject = this.entries[j];
      this.entries[j] = localRecord;
      localRecord = localObject;
    }
    if (this.count < this.capacity)
    {
      this.entries[this.count] = localRecord;
      this.count += 1;
    }
    return i;
  }

  private void clear()
  {
    this.count = 0;
  }

  public final void save(String paramString, boolean paramBoolean)
  {
    RecordStore localRecordStore = null;
    try
    {
      localRecordStore = RecordStore.openRecordStore(paramString, true);
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      DataOutputStream localDataOutputStream = new DataOutputStream(localByteArrayOutputStream);
      for (int i = 0; i < this.count; i++)
      {
        localByteArrayOutputStream.reset();
        this.entries[i].write(localDataOutputStream);
        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
        if (paramBoolean)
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

  private void load(String paramString)
  {
    clear();
    Object localObject1 = null;
    Object localObject2 = null;
    try
    {
      localObject1 = RecordStore.openRecordStore(paramString, true);
      localObject2 = ((RecordStore)localObject1).enumerateRecords(null, null, false);
      while (((RecordEnumeration)localObject2).hasNextElement())
      {
        ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(((RecordEnumeration)localObject2).nextRecord());
        DataInputStream localDataInputStream = new DataInputStream(localByteArrayInputStream);
        Record localRecord = this.prototype.createEmpty();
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
      if (localObject2 != null)
        ((RecordEnumeration)localObject2).destroy();
      if (localObject1 != null)
        ((RecordStore)localObject1).closeRecordStore();
    }
    catch (RecordStoreException localRecordStoreException2)
    {
    }
  }
}
