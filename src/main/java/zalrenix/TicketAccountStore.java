/*
 * Keeps login tickets, account profiles and pushed messages in a SQLite database from
 * TicketDbHelper, in the tables A2Tickets, LoginInfo, UserInfo and push_data. Ticket fields are
 * encrypted through a BaseCryptor chosen from the row's version. Reading an A2 row below version
 * 17 (other than 11), or a B2 row below 16, writes it back at version 19. Each save method goes
 * through atomicUpdateOrInsert, which updates matching rows and inserts only when none matched,
 * under dbLock. Most lookups turn a missing database, an empty key or a database exception into
 * null, false or -1 and log it, while getIpInfos lets query exceptions propagate.
 */
package zalrenix;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.AccountInfo;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;

public class TicketAccountStore extends AccountStorage
{
  private TicketDbHelper dbHelper;
  /**
   * Serializes update-then-insert and the delete and count calls; it is separate from the instance
   * monitor taken by the synchronized methods, so some methods hold both.
   */
  protected final Object dbLock = new Object();

  public TicketAccountStore(Context paramContext)
  {
    this.dbHelper = new TicketDbHelper(paramContext);
  }

  private boolean isInvalidArgs(String paramString, Object paramObject)
  {
    // Callers pass the database as paramObject, so a missing database is treated the same as an
    // empty key.
    boolean bool = (paramObject == null) || (TextUtils.isEmpty(paramString));
    if (bool)
      Logger8.log(16, "Ticket/Account", "args is null", null);
    return bool;
  }

  private void closeCursor(Cursor paramCursor)
  {
    if (paramCursor == null)
      return;
    try
    {
      // Close failures are logged and swallowed, so a finally block never replaces the real result
      // or exception.
      paramCursor.close();
    }
    catch (Exception localException)
    {
      Logger8.log(16, "Ticket/Account", "cursor close err", localException);
    }
  }

  private void atomicUpdateOrInsert(String paramString1, String paramString2, String[] paramArrayOfString, ContentValues paramContentValues)
  {
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    // A null ContentValues, which the build methods return for a null ticket or an empty account,
    // makes this a logged no-op rather than an error.
    if ((localSQLiteDatabase == null) || (TextUtils.isEmpty(paramString1)) || (paramContentValues == null))
    {
      Logger8.log(16, "Ticket/Account", "atomicUpdateOrInsert args illegal", null);
      return;
    }
    synchronized (this.dbLock)
    {
      // The update runs first and the insert only when no row matched, both under dbLock, so two
      // writers on this store cannot both see zero rows and insert twice; an SQLException from
      // insertOrThrow reaches the caller, whose catch turns it into false.
      int i = localSQLiteDatabase.update(paramString1, paramContentValues, paramString2, paramArrayOfString);
      if (i <= 0)
      {
        localSQLiteDatabase.insertOrThrow(paramString1, null, paramContentValues);
      }
    }
  }

  private BaseCryptor accountCipher(int paramInt, String paramString)
  {
    // The version argument is not consulted: A2 rows are encrypted and decrypted with a
    // ConfigDesCryptor built from the account string whatever their version.
    return new ConfigDesCryptor(Global.getContext(), paramString);
  }

  // picks the cipher matching the version the row was stored with
  private BaseCryptor cipherFor(int paramInt, String paramString)
  {
    // Versions below 8 use WloginCryptor, 8 uses MacDesCryptor, 9 to 15 use ConfigDesCryptor and
    // 16 or more use AndroidIdCryptor; for example, buildB2Values passes 19, so newly saved B2
    // rows use AndroidIdCryptor.
    if (paramInt < 8)
      return new WloginCryptor();
    if (paramInt == 8)
      return new MacDesCryptor(Global.getContext());
    if (paramInt <= 15)
      return new ConfigDesCryptor(Global.getContext(), paramString);
    return new AndroidIdCryptor();
  }

  private ContentValues buildA2Values(String paramString, A2Ticket paramA2Ticket)
  {
    ContentValues localContentValues;
    if (isInvalidArgs(paramString, paramA2Ticket))
    {
      localContentValues = null;
    }
    else
    {
      localContentValues = new ContentValues();
      // The version written below, 19, is what readA2Ticket later uses to choose between the plain
      // and the encrypted branch for the four secondary fields.
      BaseCryptor localBaseCryptor = accountCipher(19, paramString);
      localContentValues.put("account", paramString);
      localContentValues.put("a2", localBaseCryptor.encrypt(paramA2Ticket.a()));
      localContentValues.put("skey", localBaseCryptor.encrypt(paramA2Ticket.d()));
      localContentValues.put("vkey", localBaseCryptor.encrypt(paramA2Ticket.e()));
      localContentValues.put("openid", localBaseCryptor.encrypt(paramA2Ticket.f()));
      localContentValues.put("openkey", localBaseCryptor.encrypt(paramA2Ticket.g()));
      localContentValues.put("version", Integer.valueOf(19));
    }
    return localContentValues;
  }

  private ContentValues buildB2Values(String paramString, B2Ticket paramB2Ticket, int paramInt)
  {
    ContentValues localContentValues;
    if (isInvalidArgs(paramString, paramB2Ticket))
    {
      localContentValues = null;
    }
    else
    {
      localContentValues = new ContentValues();
      BaseCryptor localBaseCryptor = cipherFor(19, paramString);
      localContentValues.put("account", paramString);
      localContentValues.put("B2_KEY", localBaseCryptor.encrypt(paramB2Ticket.b()));
      localContentValues.put("GTKEY_B2", localBaseCryptor.encrypt(paramB2Ticket.c()));
      // The UID string is encoded as UTF-8 bytes before encryption; a null UID is passed to
      // encrypt as null.
      localContentValues.put("UID", localBaseCryptor.encrypt(paramB2Ticket.d() == null ? null : paramB2Ticket.d().getBytes(java.nio.charset.StandardCharsets.UTF_8)));
      localContentValues.put("VERSION", Integer.valueOf(19));
      localContentValues.put("A2Hash", Integer.valueOf(paramB2Ticket.f()));
      // Rows are keyed by account and LOGIN_TYPE, so one account can hold a separate B2 ticket for
      // each login type.
      localContentValues.put("LOGIN_TYPE", Integer.valueOf(paramInt));
    }
    return localContentValues;
  }

  private ContentValues buildAccountValues(AccountInfo paramAccountInfo)
  {
    ContentValues localContentValues;
    if (paramAccountInfo == null)
    {
      localContentValues = null;
    }
    else
    {
      localContentValues = new ContentValues();
      localContentValues.put("age", Integer.valueOf(paramAccountInfo.e()));
      localContentValues.put("faceId", Integer.valueOf(paramAccountInfo.g()));
      localContentValues.put("gender", Integer.valueOf(paramAccountInfo.f()));
      localContentValues.put("longinTime", Long.valueOf(paramAccountInfo.d()));
      localContentValues.put("nickName", paramAccountInfo.h());
      localContentValues.put("loginType", Integer.valueOf(paramAccountInfo.i()));
      localContentValues.put("sig", paramAccountInfo.j());
      localContentValues.put("skey", paramAccountInfo.k());
      localContentValues.put("account", paramAccountInfo.a());
      localContentValues.put("uin", paramAccountInfo.c());
      localContentValues.put("uid", paramAccountInfo.u());
      localContentValues.put("local_loginType", Integer.valueOf(paramAccountInfo.l()));
      // Booleans are stored as integers, and readAccountInfo reads them back as a long compared
      // with 1.
      localContentValues.put("REGISTER", Boolean.valueOf(paramAccountInfo.m()));
      localContentValues.put("CITY", paramAccountInfo.q());
      localContentValues.put("COUNTRY", paramAccountInfo.o());
      localContentValues.put("CLOSED", Boolean.valueOf(paramAccountInfo.s()));
      localContentValues.put("LOGO", paramAccountInfo.r());
      localContentValues.put("PROVINCE", paramAccountInfo.p());
      localContentValues.put("OPEN_ID", paramAccountInfo.t());
    }
    return localContentValues;
  }

  private ContentValues buildPushValues(long paramLong, PushMessage paramPushMessage, byte paramByte)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("time", Long.valueOf(paramPushMessage.getTime()));
    localContentValues.put("add_time", Long.valueOf(paramPushMessage.getAddTime()));
    localContentValues.put("data", paramPushMessage.getData());
    localContentValues.put("uin", Long.valueOf(paramLong));
    localContentValues.put("src", Byte.valueOf(paramByte));
    return localContentValues;
  }

  @Override
  public synchronized long insertIpInfo(long paramLong, PushMessage paramPushMessage, byte paramByte)
  {
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    // Returns the new row id, or -1 when there is no database or SQLiteDatabase.insert fails.
    if (localSQLiteDatabase != null)
      return localSQLiteDatabase.insert("push_data", null, buildPushValues(paramLong, paramPushMessage, paramByte));
    return -1L;
  }

  @Override
  public synchronized int countIpInfos(long paramLong1, long paramLong2)
  {
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    int i;
    if (localSQLiteDatabase != null)
    {
      synchronized (this.dbLock)
      {
        // Deletes the given uin's messages with time up to and including paramLong2 and returns
        // how many went. With a limit of 100, a message at time 100 is removed here, but
        // deleteIpInfos, whose bound is strict, keeps it.
        i = localSQLiteDatabase.delete("push_data", "time<=" + paramLong2 + " and uin=" + paramLong1, null);
      }
    }
    else
    {
      i = -1;
    }
    return i;
  }

  @Override
  public AccountInfo getAccountInfo(String paramString)
  {
    AccountInfo localAccountInfo = null;
    Cursor localCursor = null;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (!isInvalidArgs(paramString, localSQLiteDatabase))
    {
      try
      {
        // One key is matched against the uid, uin and account columns, and only the first returned
        // row is read; a database exception yields null.
        localCursor = localSQLiteDatabase.query("UserInfo", null, "uid=? or uin = ? or account=?", new String[] { paramString, paramString, paramString }, null, null, null);
        if ((localCursor != null) && (localCursor.moveToNext()))
          localAccountInfo = readAccountInfo(localCursor);
      }
      catch (Exception localException)
      {
        Logger8.log(16, "Ticket/Account", "db exception", localException);
        localAccountInfo = null;
      }
      finally
      {
        closeCursor(localCursor);
      }
    }
    return localAccountInfo;
  }

  @Override
  public A2Ticket getA2Ticket(String paramString)
  {
    A2Ticket localA2Ticket = null;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (!isInvalidArgs(paramString, localSQLiteDatabase))
    {
      Cursor localCursor = null;
      try
      {
        localCursor = localSQLiteDatabase.rawQuery("select a2,skey,vkey,openid,openkey,version from A2Tickets where account=?", new String[] { paramString });
        if ((localCursor != null) && (localCursor.moveToNext()))
        {
          // The stored version decides whether the four secondary fields are read raw or
          // decrypted.
          int i = localCursor.getInt(localCursor.getColumnIndex("version"));
          localA2Ticket = readA2Ticket(paramString, localCursor, i);
        }
      }
      catch (Exception localException)
      {
        Logger8.log(16, "Ticket/Account", "db exception", localException);
      }
      finally
      {
        closeCursor(localCursor);
      }
    }
    return localA2Ticket;
  }

  private A2Ticket readA2Ticket(String paramString, Cursor paramCursor, int paramInt)
  {
    BaseCryptor localBaseCryptor = accountCipher(paramInt, paramString);
    A2Ticket localA2Ticket = new A2Ticket();
    localA2Ticket.a(localBaseCryptor.decrypt(paramCursor.getBlob(paramCursor.getColumnIndex("a2"))));
    // For example, a version 10 row has only a2 encrypted, while rows at version 11, or 17 and
    // above, have all five fields encrypted.
    if ((paramInt < 17) && (paramInt != 11))
    {
      // older rows keep these fields unencrypted
      localA2Ticket.d(paramCursor.getBlob(paramCursor.getColumnIndex("skey")));
      localA2Ticket.e(paramCursor.getBlob(paramCursor.getColumnIndex("vkey")));
      localA2Ticket.f(paramCursor.getBlob(paramCursor.getColumnIndex("openid")));
      localA2Ticket.g(paramCursor.getBlob(paramCursor.getColumnIndex("openkey")));
    }
    else
    {
      localA2Ticket.d(localBaseCryptor.decrypt(paramCursor.getBlob(paramCursor.getColumnIndex("skey"))));
      localA2Ticket.e(localBaseCryptor.decrypt(paramCursor.getBlob(paramCursor.getColumnIndex("vkey"))));
      localA2Ticket.f(localBaseCryptor.decrypt(paramCursor.getBlob(paramCursor.getColumnIndex("openid"))));
      localA2Ticket.g(localBaseCryptor.decrypt(paramCursor.getBlob(paramCursor.getColumnIndex("openkey"))));
    }
    // The returned ticket keeps the version it was read with, even though the rewrite below stores
    // it as version 19.
    localA2Ticket.a(paramInt);
    // store older rows again in the current format
    if ((paramInt < 17) && (paramInt != 11))
      saveA2Ticket(paramString, localA2Ticket);
    return localA2Ticket;
  }

  @Override
  public B2Ticket getB2Ticket(String paramString, int paramInt)
  {
    B2Ticket localB2Ticket = null;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (!isInvalidArgs(paramString, localSQLiteDatabase))
    {
      Cursor localCursor = null;
      try
      {
        // The indices 0 to 4 used below follow this select order: B2_KEY, GTKEY_B2, UID, VERSION,
        // A2Hash.
        localCursor = localSQLiteDatabase.rawQuery("select B2_KEY,GTKEY_B2,UID,VERSION,A2Hash from LoginInfo where account=?  and LOGIN_TYPE  =?", new String[] { paramString, String.valueOf(paramInt) });
        if ((localCursor != null) && (localCursor.moveToNext()))
        {
          int i = localCursor.getInt(3);
          BaseCryptor localBaseCryptor = cipherFor(i, paramString);
          localB2Ticket = new B2Ticket();
          localB2Ticket.a(localBaseCryptor.decrypt(localCursor.getBlob(0)));
          localB2Ticket.b(localBaseCryptor.decrypt(localCursor.getBlob(1)));
          localB2Ticket.c(localBaseCryptor.decrypt(localCursor.getBlob(2)));
          localB2Ticket.b(localCursor.getInt(4));
          // Long.valueOf needs a decimal account string; a NumberFormatException here is caught
          // and logged below.
          localB2Ticket.a(Long.valueOf(paramString).longValue());
          // Versions 16 and above already decrypt with AndroidIdCryptor, the cipher new B2 rows
          // are written with, so only lower versions are rewritten below.
          localB2Ticket.a(i);
          // store tickets of older cipher versions again in the current format
          if (i < 16)
            saveB2Ticket(paramString, localB2Ticket, paramInt);
        }
      }
      catch (Exception localException)
      {
        Logger8.log(16, "Ticket/Account", "db exception", localException);
      }
      catch (NoSuchMethodError localNoSuchMethodError)
      {
        Logger8.log(16, "Ticket/Account", "db exception", localNoSuchMethodError);
      }
      finally
      {
        closeCursor(localCursor);
      }
    }
    return localB2Ticket;
  }

  @Override
  public synchronized PushMessage[] getIpInfos(long paramLong1, long paramLong2)
  {
    int i = 0;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    PushMessage[] arrayOfPushMessage;
    if (localSQLiteDatabase != null)
    {
      Cursor localCursor = null;
      try
      {
        // Selects one uin's messages from time paramLong2 inclusive, oldest first, and sizes the
        // array from getCount; there is no catch, so query errors reach the caller after the
        // cursor is closed.
        localCursor = localSQLiteDatabase.rawQuery("select * from push_data where uin=? and time>= ? order by time asc ", new String[] { String.valueOf(paramLong1), String.valueOf(paramLong2) });
        arrayOfPushMessage = new PushMessage[localCursor.getCount()];
        while (localCursor.moveToNext())
        {
          arrayOfPushMessage[i] = readPushData(localCursor);
          i++;
        }
      }
      finally
      {
        closeCursor(localCursor);
      }
      // An empty result and a missing database both yield a zero-length array, never null.
      if (i <= 0)
        arrayOfPushMessage = new PushMessage[0];
    }
    else
    {
      arrayOfPushMessage = new PushMessage[0];
    }
    return arrayOfPushMessage;
  }

  @Override
  public synchronized int deleteIpInfos(long paramLong1, long paramLong2)
  {
    int i = 0;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (localSQLiteDatabase != null)
    {
      synchronized (this.dbLock)
      {
        // Removes the uin's messages strictly older than paramLong2 and returns the count, or 0
        // when there is no database.
        i = localSQLiteDatabase.delete("push_data", "uin=? and time< ? ", new String[] { String.valueOf(paramLong1), String.valueOf(paramLong2) });
      }
    }
    return i;
  }

  @Override
  public boolean hasA2Ticket(String paramString)
  {
    boolean bool = false;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (!isInvalidArgs(paramString, localSQLiteDatabase))
      synchronized (this.dbLock)
      {
        try
        {
          // Counting under dbLock keeps this check from running in the middle of an
          // update-then-insert; any exception is logged and reported as false.
          long i = DatabaseUtils.queryNumEntries(localSQLiteDatabase, "A2Tickets", "account=?", new String[] { paramString });
          if (i > 0)
            bool = true;
        }
        catch (Exception localException)
        {
          Logger8.log(16, "Ticket/Account", "db exception", localException);
        }
      }
    return bool;
  }

  @Override
  public boolean hasB2Ticket(String paramString, int paramInt)
  {
    boolean bool = false;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (!isInvalidArgs(paramString, localSQLiteDatabase))
      synchronized (this.dbLock)
      {
        try
        {
          // Counts the same way as hasA2Ticket, keyed by account and login type as saveB2Ticket
          // writes them.
          long j = DatabaseUtils.queryNumEntries(localSQLiteDatabase, "LoginInfo", "account=?  and  LOGIN_TYPE=?", new String[] { paramString, String.valueOf(paramInt) });
          if (j > 0)
            bool = true;
        }
        catch (Exception localException)
        {
          Logger8.log(16, "Ticket/Account", "db exception", localException);
        }
      }
    return bool;
  }

  @Override
  public boolean removeAccount(String paramString)
  {
    boolean bool = false;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (!isInvalidArgs(paramString, localSQLiteDatabase))
    {
      synchronized (this.dbLock)
      {
        try
        {
          // Deletes every UserInfo row whose uid, uin or account equals the key; only profile rows
          // are touched, not the A2Tickets or LoginInfo tables.
          int i = localSQLiteDatabase.delete("UserInfo", "uid=? or uin = ? or account=?", new String[] { paramString, paramString, paramString });
          if (i > 0)
            bool = true;
        }
        catch (Exception localException)
        {
          Logger8.log(16, "Ticket/Account", "db exception", localException);
        }
      }
    }
    return bool;
  }

  private AccountInfo readAccountInfo(Cursor paramCursor)
  {
    AccountInfo localAccountInfo = new AccountInfo(paramCursor.getString(paramCursor.getColumnIndex("account")), paramCursor.getString(paramCursor.getColumnIndex("uin")), paramCursor.getInt(paramCursor.getColumnIndex("loginType")), paramCursor.getLong(paramCursor.getColumnIndex("longinTime")), paramCursor.getInt(paramCursor.getColumnIndex("age")), paramCursor.getInt(paramCursor.getColumnIndex("gender")), paramCursor.getInt(paramCursor.getColumnIndex("faceId")), paramCursor.getString(paramCursor.getColumnIndex("nickName")), paramCursor.getBlob(paramCursor.getColumnIndex("sig")), paramCursor.getBlob(paramCursor.getColumnIndex("skey")));
    String str = paramCursor.getString(paramCursor.getColumnIndex("uid"));
    localAccountInfo.a(new UserId(str, localAccountInfo.b()));
    localAccountInfo.e(paramCursor.getInt(paramCursor.getColumnIndex("local_loginType")));
    // REGISTER and CLOSED were written as booleans and come back as integers; only 1 counts as
    // true.
    localAccountInfo.a(paramCursor.getLong(paramCursor.getColumnIndex("REGISTER")) == 1L);
    localAccountInfo.e(paramCursor.getString(paramCursor.getColumnIndex("CITY")));
    localAccountInfo.b(paramCursor.getLong(paramCursor.getColumnIndex("CLOSED")) == 1L);
    localAccountInfo.c(paramCursor.getString(paramCursor.getColumnIndex("COUNTRY")));
    localAccountInfo.f(paramCursor.getString(paramCursor.getColumnIndex("LOGO")));
    localAccountInfo.d(paramCursor.getString(paramCursor.getColumnIndex("PROVINCE")));
    localAccountInfo.g(paramCursor.getString(paramCursor.getColumnIndex("OPEN_ID")));
    return localAccountInfo;
  }

  private PushMessage readPushData(Cursor paramCursor)
  {
    PushMessage localPushMessage = PushMessage.create();
    localPushMessage.setTime(paramCursor.getLong(paramCursor.getColumnIndex("time")));
    localPushMessage.setData(paramCursor.getBlob(paramCursor.getColumnIndex("data")));
    localPushMessage.setAddTime(paramCursor.getLong(paramCursor.getColumnIndex("add_time")));
    // src was stored from a byte and is narrowed back to one here.
    localPushMessage.setSrc((byte)paramCursor.getInt(paramCursor.getColumnIndex("src")));
    return localPushMessage;
  }

  @Override
  public boolean saveA2Ticket(String paramString, A2Ticket paramA2Ticket)
  {
    boolean bool = false;
    if (TextUtils.isEmpty(paramString))
    {
      Logger8.log(16, "Ticket/Account", "updateA2Ticket args illegal", null);
    }
    else
    {
      try
      {
        // Catching Throwable means an insertOrThrow failure is logged and reported as false
        // instead of escaping.
        ContentValues localContentValues = buildA2Values(paramString, paramA2Ticket);
        atomicUpdateOrInsert("A2Tickets", "account=?", new String[] { paramString }, localContentValues);
        bool = true;
      }
      catch (Throwable localThrowable)
      {
        Logger8.log(16, "Ticket/Account", "db exception", localThrowable);
      }
    }
    return bool;
  }

  @Override
  public boolean saveAccountInfo(AccountInfo paramAccountInfo)
  {
    boolean bool = false;
    if ((this.dbHelper.getDatabase() == null) || (paramAccountInfo == null))
    {
      Logger8.log(16, "Ticket/Account", "db or AccountInfo is null", null);
      return bool;
    }
    String str1 = paramAccountInfo.a();
    String str2 = paramAccountInfo.u();
    long l = paramAccountInfo.b();
    // At least one identifier is required: a non-empty account, a non-empty uid, or a uin above
    // zero.
    if ((!TextUtils.isEmpty(str1)) || (!TextUtils.isEmpty(str2)) || (l > 0L))
    {
      try
      {
        // collect the distinct non-empty identifiers of the account
        String[] arrayOfString1 = new String[3];
        // Example: account "123", uid "abc" and uin 123 give the ids {"123","abc"}, because the
        // uin string equals the account; i ends at 2 and each placeholder list is "?,?".
        int i = 0;
        if (!TextUtils.isEmpty(str1))
        {
          arrayOfString1[0] = str1;
          i = 1;
        }
        if ((!TextUtils.isEmpty(str2)) && (!str2.equals(str1)))
        {
          arrayOfString1[i] = str2;
          i++;
        }
        if (l > 0L)
        {
          String str3 = String.valueOf(l);
          if ((!str3.equals(str2)) && (!str3.equals(str1)))
          {
            arrayOfString1[i] = str3;
            i++;
          }
        }
        String[] arrayOfString2 = new String[i];
        System.arraycopy(arrayOfString1, 0, arrayOfString2, 0, arrayOfString2.length);
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("?");
        for (int j = 1; j < i; j++)
          localStringBuilder.append(",?");
        // the placeholder list appears three times, so the identifiers are bound three times
        String[] arrayOfString3 = new String[i * 3];
        // Continuing the example, the bound arguments become "123","abc" repeated three times, six
        // in all, one copy for each IN list.
        for (int k = 0; k < 3; k++)
          System.arraycopy(arrayOfString2, 0, arrayOfString3, k * i, i);
        ContentValues localContentValues = buildAccountValues(paramAccountInfo);
        // Every row whose account, uin or uid matches any collected id is overwritten with the
        // same values; an insert happens only when none match.
        atomicUpdateOrInsert("UserInfo", "account in (" + localStringBuilder + ") or uin  in  (" + localStringBuilder + ")  or uid in  (" + localStringBuilder + ")  ", arrayOfString3, localContentValues);
        bool = true;
      }
      catch (Exception localException)
      {
        Logger8.log(16, "Ticket/Account", "db exception", localException);
      }
    }
    return bool;
  }

  @Override
  public boolean saveB2Ticket(String paramString, B2Ticket paramB2Ticket, int paramInt)
  {
    boolean bool = false;
    SQLiteDatabase localSQLiteDatabase = this.dbHelper.getDatabase();
    if (!isInvalidArgs(paramString, localSQLiteDatabase))
    {
      try
      {
        ContentValues localContentValues = buildB2Values(paramString, paramB2Ticket, paramInt);
        // Account and login type together select the row, matching the key that getB2Ticket and
        // hasB2Ticket use.
        atomicUpdateOrInsert("LoginInfo", "account=?   and  LOGIN_TYPE=? ", new String[] { paramString, String.valueOf(paramInt) }, localContentValues);
        bool = true;
      }
      catch (Exception localException)
      {
        Logger8.log(16, "Ticket/Account", "db exception", localException);
      }
    }
    return bool;
  }
}
