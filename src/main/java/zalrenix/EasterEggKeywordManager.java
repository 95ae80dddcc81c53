/*
 * Keeps a keyword-to-image table, which comes from a locally stored blob or from a splash-screen
 * response, and compiles the keys of the entry that is active at the current server time into
 * case-insensitive regex matchers. Five seconds after construction, loading starts by querying the
 * blob store. If no blob service is available, a login broadcast receiver retries the query once.
 * onBizResult accepts the stored blob only while no list is loaded, whereas a splash-screen
 * response always replaces the list, persists it and drops the receiver. wordPngList,
 * currentWordPng and keywordMatchers are shared by these callbacks.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSplashScreenRsp;
import EVBEBEX.StWordPng;
import EVBEBEX.WordPng;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.tencent.app.base.business.BizCallback;

public class EasterEggKeywordManager implements BizCallback, SplashScreenLoader.Callback
{
    /**
     * Null means nothing has been loaded yet. loadWordPng, the login receiver and onBizResult all
     * test it, so a stored blob never overwrites data that is already set.
     */
    private volatile ArrayList<WordPng> wordPngList;
    private volatile WordPng currentWordPng;

    /**
     * Each matcher holds one alternation group. CopyOnWriteArrayList lets iteration go on while
     * generatePattern clears and refills the list.
     */
    private final List<Matcher> keywordMatchers = new CopyOnWriteArrayList<>();

    private volatile BroadcastReceiver loginReceiver;

    public EasterEggKeywordManager()
    {
        BackgroundExecutor.runDelayed(() -> loadWordPng(), 5000L);
    }

    /**
     * Joins the non-empty keys into groups such as "(a|b|c)" and starts a new group once the
     * builder reaches 4096 chars, so a large key set yields several smaller patterns. Keys are
     * appended as they are, so regex metacharacters in a key act as regex syntax. For example,
     * keys "cat", "" and "dog" give one matcher for "(cat|dog)": the empty key is skipped but
     * still counts toward index, so the last iteration still closes the group.
     */
    private void generatePattern(Map<String, String> keyPngMap)
    {
        if (keyPngMap != null)
        {
            final Set<String> keySet = keyPngMap.keySet();
            int size = keySet.size();


            StringBuilder builder = new StringBuilder();
            int index = 0;
            keywordMatchers.clear();

            try
            {
                for (String keyString : keySet)
                {
                    index++;
                    // A '(' opens every group, so a length of 1 means the group has no key yet;
                    // both the '|' check and the closing check rely on this.
                    if (builder.length() == 0)
                    {
                        builder.append('(');
                    }
                    if (!TextUtils.isEmpty(keyString))
                    {
                        if (builder.length() > 1)
                        {
                            builder.append('|');
                        }
                        builder.append(keyString);
                    }

                    // close the current group once it reaches 4096 chars or at the last key
                    if (builder.length() >= 4096 || index == size)
                    {
                        // A group that holds only '(' (every key in it was empty) is dropped
                        // rather than compiled.
                        if (builder.length() > 1)
                        {
                            builder.append(')');
                            String pattern = builder.toString();
                            Logger.info("EasterEggDataProcessor", "generatePattern: " + pattern);
                            keywordMatchers.add(Pattern.compile(pattern, Pattern.CASE_INSENSITIVE |
                                                                         Pattern.UNICODE_CASE).matcher(
                                ""));
                        }
                        // Emptying the builder makes the next key open a fresh group.
                        builder.delete(0, builder.length());
                    }
                }
            }
            catch (OutOfMemoryError error)
            {
                // Matchers compiled before the error stay in the list, so matching may cover only
                // some keys.
                Logger.error("EasterEggDataProcessor", "generatePattern: generate keyword pattern " +
                                                   "failed with an oom error", error);
            }

        }
    }


    /**
     * Returns the first non-null entry whose time window covers now, or null for a null or empty
     * list or when none matches; list order decides between overlapping windows.
     */
    @Nullable
    private static WordPng findEffectiveWordPng(@Nullable final List<WordPng> wordPngList)
    {
        WordPng wordPng = null;
        if (!ResourceUtils.isEmpty(wordPngList))
        {
            for (final WordPng pngElem : wordPngList)
            {
                if (pngElem != null && isEffectiveWordPng(pngElem))
                {
                    wordPng = pngElem;
                    break;
                }
            }
        }
        return wordPng;
    }

    private static boolean isEffectiveWordPng(final WordPng elem)
    {
        // Server milliseconds are divided down to seconds and both bounds are inclusive: at 1000
        // s, an entry with effectiveTime 1000 and invalidTime 1000 counts as effective.
        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis() / 1000;
        return elem != null && elem.effectiveTime <= currentTime && elem.invalidTime >= currentTime;
    }


    private void loadWordPng()
    {
        // Runs only while nothing is loaded; if the blob query could not be issued, loading waits
        // for a login broadcast.
        if (wordPngList == null && !registerBlobListener())
        {
            registerLoginReceiver();
        }
    }

    private void registerLoginReceiver()
    {
        if (loginReceiver == null)
        {
            loginReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(final Context context, final Intent intent)
                {
                    // After login the blob query is retried only if data is still missing, and the
                    // receiver is removed either way, so it fires at most once.
                    if (wordPngList == null)
                    {
                        registerBlobListener();
                    }
                    unregisterLoginReceiver();
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
            RadioContext.get().getAppContext().registerReceiver(loginReceiver, intentFilter);
        }
    }

    private void unregisterLoginReceiver()
    {
        // Clearing the field before unregistering makes any later call a no-op instead of
        // unregistering the same receiver again.
        BroadcastReceiver receiver = loginReceiver;
        loginReceiver = null;
        if (receiver != null)
        {
            RadioContext.get().getAppContext().unregisterReceiver(receiver);
        }
    }

    /**
     * True means only that the query was issued; the data arrives later in onBizResult.
     */
    private boolean registerBlobListener()
    {
        boolean result = false;
        BlobDBService blobService = RadioContext.get().getService(BlobDBService.class);
        if (blobService != null)
        {
            blobService.queryBlob(BlobType.WORD_PNG, this);
            result = true;
        }

        return result;
    }

    private void updateWordPngStruct(final StWordPng stWordPng)
    {
        if (!ResourceUtils.isEmpty(stWordPng.vecWordPng))
        {
            ArrayList<WordPng> newWordPngList = stWordPng.vecWordPng;
            if (!ResourceUtils.isEmpty(newWordPngList))
            {
                WordPng tempWordPng = findEffectiveWordPng(newWordPngList);
                // The effective entry is chosen before locking, so only the assignment and any
                // pattern rebuild run under the lock on this instance.
                synchronized (this)
                {
                    wordPngList = newWordPngList;
                    setCurrentWordPng(tempWordPng);
                }
                Logger.info("EasterEggDataProcessor", "updateStWordPngStruct: keyWord updated with " +
                                                   "count:" + newWordPngList.size());
                return;
            }
        }
        Logger.error("EasterEggDataProcessor", "updateStWordPngStruct: keyWord update failed");
    }

    /**
     * Matchers are rebuilt only when the chosen entry differs by identity or strMd5 (or none is
     * set yet); an equal digest keeps the existing matchers. A null entry or an empty key map
     * clears them.
     */
    private void setCurrentWordPng(@Nullable final WordPng wordPng)
    {
        if (currentWordPng == null || !isSameWordPng(currentWordPng, wordPng))
        {
            currentWordPng = wordPng;
            if (wordPng == null || wordPng.mapKeyPng == null || wordPng.mapKeyPng.size() == 0)
            {
                keywordMatchers.clear();
            }
            else
            {
                generatePattern(wordPng.mapKeyPng);
            }

        }
    }

    /**
     * Two nulls count as the same; a single null never matches.
     */
    private boolean isSameWordPng(@Nullable final WordPng png1, @Nullable final WordPng png2)
    {
        return png1 == png2 || png2 != null && png1 != null && TextUtils.equals(png2.strMd5,
            png1.strMd5);
    }

    private void saveWordPngBlob(final EVBEBEX.StWordPng stWordPng)
    {
        BlobDBService blobService = RadioContext.get().getService(BlobDBService.class);
        if (blobService != null)
        {
            blobService.saveBlob(BlobType.WORD_PNG, stWordPng);
        }
    }


    /***** BizCallback implements *****/
    @Override public void onBizResult(final BizResult bizResult)
    {
        // Only successful results with id 28001 are handled; every other result is ignored.
        if (bizResult != null && bizResult.getId() == 28001 && bizResult
            .getSucceed())
        {
            BlobDAO blob = (BlobDAO) bizResult.getData();
            // Skips the stored blob when a splash response has already set the list.
            if (wordPngList == null && blob != null)
            {
                final EVBEBEX.StWordPng stWordPngStruct = (EVBEBEX
                    .StWordPng) blob.blob;
                if (stWordPngStruct != null)
                {
                    updateWordPngStruct(stWordPngStruct);
                }
            }
        }
    }

    /***** SplashScreenLoader.Callback implements *****/
    @Override public void onGetSplashScreenSuccess(GetSplashScreenRsp getSplashScreenRsp)
    {
        if (getSplashScreenRsp != null)
        {
            CommonInfo commonInfo = getSplashScreenRsp.commonInfo;
            // When commonInfo is absent or noUpdate is 0, the table is applied, saved so the next
            // startup's blob query finds it, and the login receiver is dropped because data is now
            // present.
            if ((commonInfo == null || commonInfo.noUpdate == 0) && getSplashScreenRsp
                .stWordPng != null)
            {
                updateWordPngStruct(getSplashScreenRsp.stWordPng);
                saveWordPngBlob(getSplashScreenRsp.stWordPng);
                unregisterLoginReceiver();
            }
        }
    }

    /**
     * A failure leaves the current table and matchers unchanged.
     */
    @Override public void onGetSplashScreenFailed(GetSplashScreenRsp rsp)
    {
        // do nothing
    }
}
