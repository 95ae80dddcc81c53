/*
 * Keeps a cache of accounts keyed by id, plus one active account id, both backed by a
 * SharedPreferences file. Accounts load lazily on first access under the map's lock. Each entry
 * stored under "account:id:<id>" is a Java-serialized account, encrypted by BlockCipher with a key
 * derived from its id and a random salt, then Base64-encoded. Entries that fail to decode are
 * deleted. The active id is kept under its own lock in "account:active". saveAccount and
 * updateAccount merge into the cached instance through Account.update and write back only when
 * update reports a change.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.component.account.Account;
import com.tencent.component.utils.ObjectUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses create instances through the protected constructor; the suffix selects the
 * preferences file, so managers with different suffixes keep separate stores.
 */
public class AccountManager2<T extends Account> {
  /**
   * Filled once by loadAccountsFromPrefs; it is also the lock for every account read and write.
   */
  private final HashMap<String, T> accounts = new HashMap();
  private final Context context;
  /**
   * Set on the first ensureActiveAccountIdLoaded call so the preference is read once per instance;
   * guarded by activeIdLock.
   */
  private volatile boolean activeIdLoaded = false;
  private final Object activeIdLock = new Object();
  private volatile String activeAccountId;
  private final String suffix;
  private volatile boolean accountsLoaded = false;
  private volatile SharedPreferences prefs;

  protected AccountManager2(Context context, String suffix) {
    // Only the application context is kept, so the manager does not hold on to an Activity passed
    // in as context.
    this.context = context.getApplicationContext();
    this.suffix = suffix;
  }

  public boolean hasActiveAccount() {
    return resolveActiveAccountId() != null;
  }

  public String getActiveAccountId() {
    return resolveActiveAccountId();
  }

  public T getAccount() { return getActiveAccount(); }

  /**
   * Returns null when there is no active id, or when the active id has no cached account, for
   * example when it was activated without ever being saved.
   */
  public T getActiveAccount() {
    String key = resolveActiveAccountId();
    if (key != null) {
      return getAccount(key);
    } else {
      return null;
    }
  }

  public T getAccount(String accountId) {
    synchronized (this.accounts) {
      // Must run before the lookup, because until the first load the map is empty; every account
      // reader and writer calls it first.
      loadAccountsFromPrefs();
      return this.accounts.get(accountId);
    }
  }


  /**
   * New ids are cached and written. For a known id the cached instance is kept, update(account) is
   * applied to it, and it is written only when update returns true. Null is ignored.
   */
  public void saveAccount(T account) {
    if (account != null) {
      synchronized (this.accounts) {
        loadAccountsFromPrefs();
        Account saveAccount = (Account)this.accounts.get(account.getId());
        if (saveAccount == null) {
          this.accounts.put(account.getId(), account);
          persistAccount(account);
        } else if (saveAccount.update(account)) {
          persistAccount((T)saveAccount);
        }
      }
    }
  }

  /**
   * Saves first and then activates, so getActiveAccount finds the account at once.
   */
  public void addAccount(T account) {
    if (account != null) {
      saveAccount(account);
      activateAccount(account.getId());
    }
  }

  /**
   * Cache and stored entry are removed under the accounts lock; the active id is then cleared
   * under its own lock, and only if it equals accountId.
   */
  public void removeAccount(String accountId) {
    if (accountId != null) {
      synchronized (this.accounts) {
        loadAccountsFromPrefs();
        this.accounts.remove(accountId);
        deletePersistedAccount(accountId);
      }
      clearActiveAccountId(accountId);
    }
  }

  /**
   * Unlike saveAccount, an id that is not already cached is ignored rather than added.
   */
  public void updateAccount(T updAccount) {
    if (updAccount != null) {
      synchronized (this.accounts) {
        loadAccountsFromPrefs();
        Account findAccount = (Account)this.accounts.get(updAccount.getId());
        if ((findAccount != null) && (findAccount.update(updAccount))) {
          persistAccount((T)findAccount);
        }
      }
    }
  }

  /**
   * Does not check that the id was saved; passing null clears the active id and writes null.
   */
  public void activateAccount(String accountId) {
    saveActiveAccountId(accountId);
  }

  /**
   * A non-null id is served from memory, but while the cached id is null the preference is read
   * again on each call.
   */
  private String resolveActiveAccountId() {
    synchronized (this.activeIdLock) {
      ensureActiveAccountIdLoaded();
      if (this.activeAccountId == null) {
        this.activeAccountId = readActiveAccountId();
      }
      return this.activeAccountId;
    }
  }

  private void saveActiveAccountId(String accountId) {
    synchronized (this.activeIdLock) {
      ensureActiveAccountIdLoaded();
      // Skips the commit when the id is already the active one.
      if (!ObjectUtils.equals((Object)this.activeAccountId, (Object)accountId)) {
        this.activeAccountId = accountId;
        writeActiveAccountId(accountId);
      }
    }
  }

  private void clearActiveAccountId(String accountId) {
    synchronized (this.activeIdLock) {
      ensureActiveAccountIdLoaded();
      if (ObjectUtils.equals((Object)this.activeAccountId, (Object)accountId)) {
        this.activeAccountId = null;
        writeActiveAccountId(null);
      }
    }
  }

  private String readActiveAccountId() {
    return getPreferences().getString("account:active", null);
  }

  private void writeActiveAccountId(String accountId) {
    // commit() writes synchronously on the calling thread.
    getPreferences().edit().putString("account:active", accountId).commit();
  }

  /**
   * Callers hold activeIdLock; the flag is set before the read, so the read happens once.
   */
  private void ensureActiveAccountIdLoaded() {
    if (!this.activeIdLoaded) {
      this.activeIdLoaded = true;
      this.activeAccountId = readActiveAccountId();
    }
  }

  private void persistAccount(T account) {
    // An account that cannot be serialized or encrypted yields null and is not written, leaving
    // any older stored copy in place.
    String value = encodeAccount(account);
    if (value != null) {
      // An account with id "42" is stored under "account:id:42".
      getPreferences().edit().putString("account:id:" + account.getId(), value).commit();
    }
  }

  private void deletePersistedAccount(String accountId) {
    getPreferences().edit().remove("account:id:" + accountId).commit();
  }

  /**
   * Runs once per instance with the accounts lock held by the caller. The flag is set before
   * reading, so a failure during loading is not retried.
   */
  private void loadAccountsFromPrefs() {
    if (!this.accountsLoaded) {
      this.accountsLoaded = true;

      Map<String,?> prefEntries = getPreferences().getAll();
      Set<String> abnormalKeys = null;

      if (prefEntries != null) {
        for (Iterator localIterator = prefEntries.entrySet().iterator(); localIterator.hasNext(); ) {
          Map.Entry localEntry = (Map.Entry) localIterator.next();
          String key = (String) localEntry.getKey();
          Object value = localEntry.getValue();
          // Only String values whose key has the account prefix are decoded, which skips
          // "account:active" and the long "account:time" salt.
          if ((key != null) && (value != null) && ((value instanceof String)) && key.startsWith("account:id:")) {
            // The id used for the decryption key comes from the key text after the prefix, while
            // the map is keyed by the decoded account's own getId().
            T account = decodeAccount(key.substring("account:id:".length()), (String)value);
            if (account != null) {
              this.accounts.put(account.getId(), account);
            } else {
              if (abnormalKeys == null) {
                abnormalKeys = new HashSet();
              }
              abnormalKeys.add(key);
            }
          }
        }
      }
      // entries that could not be decoded are dropped from the preferences
      if (abnormalKeys != null) {
        for (String abnormalKey : abnormalKeys) {
          getPreferences().edit().remove(abnormalKey).commit();
          Logger3.info("AccountManager", "clean failed account with " + abnormalKey);
        }
      }
    }
  }

  /**
   * The file name is "<package>_preferences", plus "_<suffix>" when a suffix is given. The
   * check is repeated under the lock, and prefs is volatile, so only one instance is
   * assigned.
   */
  private SharedPreferences getPreferences() {
    if (this.prefs == null) {
      synchronized (this) {
        if (this.prefs == null) {
          String prefsName =  this.context.getPackageName() + "_preferences";
          if (!TextUtils.isEmpty(this.suffix)) {
            prefsName = prefsName + "_" + this.suffix;
          }
          this.prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
      }
    }
    return this.prefs;
  }

  /**
   * Serializes with ObjectOutputStream, encrypts with a key derived from the account's id, then
   * Base64-encodes; decodeAccount reverses each step using the id from the key.
   */
  private String encodeAccount(T account) {
    if (account != null) {
      ByteArrayOutputStream baos = null;
      ObjectOutputStream oos = null;
      try {
        baos = new ByteArrayOutputStream();
        oos = new ObjectOutputStream(baos);
        oos.writeObject(account);
        byte[] data = baos.toByteArray();
        if (data != null) {
          String str = Base64Codec.encode(encryptAccountData(account.getId(), data), 0);
          return str;
        }
      } catch (Throwable e) {
        Logger3.debug("AccountManager", "fail to encode account", e);
      } finally {
        // Closing the object stream also closes baos.
        IoUtils.closeQuietly(oos);
      }
    }
    return null;
  }

  private T decodeAccount(String accountId, String data) {
    if (data != null) {
      // A null result from Base64Codec makes this return null, which loadAccountsFromPrefs treats
      // as an entry to delete.
      byte[] bytes = Base64Codec.decode(data, 0);
      if (bytes != null) {
        ObjectInputStream ois = null;
        try {
          ois = new ObjectInputStream(new ByteArrayInputStream(decryptAccountData(accountId, bytes)));
          Account account = (Account)ois.readObject();

          return (T)account;
        } catch (Throwable e) {
          // Any failure here, whether in decryption, the stream header or class resolution, yields
          // null.
          Logger3.debug("AccountManager", "fail to decode account", e);
        } finally {
          IoUtils.closeQuietly(ois);
        }
      }
    }
    return null;
  }

  private byte[] encryptAccountData(String accountId, byte[] data) {
    return new BlockCipher(deriveKey(accountId)).encrypt(data);
  }

  private byte[] decryptAccountData(String accountId, byte[] data) {
    return new BlockCipher(deriveKey(accountId)).decrypt(data);
  }

  /**
   * The key is the id's bytes XORed with the decimal text of the salt. Example: id "ab" and salt
   * 123 give the 3 bytes of "123", with the first two XORed with 'a' and 'b'. A null id counts as
   * empty, so the key is then the salt text alone.
   */
  private byte[] deriveKey(String accountId) {
    if (accountId == null) {
      accountId = "";
    }
    byte[] b1 = accountId.getBytes();
    byte[] b2 = String.valueOf(getOrCreateKeySalt()).getBytes();
    return xorBytes(b1, b2);
  }

  /**
   * One random long per preferences file, created on first need and stored under "account:time";
   * every account's key depends on it.
   */
  private long getOrCreateKeySalt() {
    SharedPreferences prefs = getPreferences();
    if (prefs.contains("account:time")) {
      return prefs.getLong("account:time", 0L);
    } else {
      // Double-checked under this instance's monitor, so concurrent first callers store a single
      // value.
      synchronized (this) {
        if (prefs.contains("account:time")) {
          return prefs.getLong("account:time", 0L);
        } else {
          long value = new SecureRandom().nextLong();
          prefs.edit().putLong("account:time", value).commit();
          return value;
        }
      }
    }
  }

  // XORs the shorter array into the longer one and returns the longer one
  private static byte[] xorBytes(byte[] b1, byte[] b2) {
    if (b1 == null) {
      return b2;
    } else if (b2 == null) {
      return b1;
    } else {
      // With equal lengths b2 is chosen; the chosen array is modified in place.
      byte[] result = b1.length > b2.length ? b1 : b2;
      byte[] scan = result == b1 ? b2 : b1;
      int s = scan.length;
      for (int i = 0; i < s; i++) {
        result[i] = ((byte)(result[i] ^ scan[i]));
      }
      return result;
    }
  }
}
