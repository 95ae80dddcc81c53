/*
 * Keeps a list of keyword entries and compiles the keys of the currently valid entry into
 * case-insensitive regex matchers. Data comes from two sources. One is a cached blob read through
 * UserBlobDBService, queried five seconds after construction, or after a login broadcast if the
 * service is not yet available. The other is splash-screen data, which also overwrites the blob.
 * The blob result is applied only while no words are loaded. updateWords picks the first entry
 * whose server-time window covers now, and the matchers are rebuilt only when that entry's md5
 * differs from the current one.
 */
package zalrenix;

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

public class EasterEggDataProcessor implements BizResultListener, SplashScreenRequester
        .SplashDataListener {
    /**
     * Replaced as a whole under the instance lock; null means no list has been loaded yet, which
     * gates the blob path.
     */
    private volatile ArrayList<WordPng> words;
    private volatile WordPng currentWord;
    /**
     * Copy-on-write, so readers can iterate while a rebuild clears and refills it; each matcher
     * starts on an empty input string.
     */
    private final List<Matcher> keywordMatchers = new CopyOnWriteArrayList<>();
    private volatile BroadcastReceiver loginReceiver;

    public EasterEggDataProcessor() {
        // Loading waits 5000 ms on the main thread rather than running in the constructor.
        MainThreadUtils.postDelayedToMain(() -> ensureWordsLoaded(), 5000);
    }

    private void buildKeywordPatterns(Map<String, String> mapKeyWord) {
        if (mapKeyWord == null) {
            return;
        }

        Set<String> keySet = mapKeyWord.keySet();
        int keyCount = keySet.size();
        StringBuilder builder = new StringBuilder();

        // Old matchers are dropped first, so if an OutOfMemoryError stops the build, only the
        // chunks finished before it remain.
        keywordMatchers.clear();

        try {
            int index = 0;
            for (String key : keySet) {
                // index counts every key, empty ones included, so the last-key check still fires
                // when the final key is empty.
                index++;
                if (builder.length() == 0) {
                    // add braces to ensure that all sub-patterns are evaluated as an integration
                    builder.append('(');
                }

                if (!TextUtils.isEmpty(key)) {
                    // A length above 1 means at least one key already follows the opening
                    // parenthesis.
                    if (builder.length() > 1) {
                        // not first one
                        builder.append('|');
                    }

                    builder.append(key);
                }

                // A chunk is flushed once it reaches 4096 chars or the last key is seen, but only
                // if it holds a key; e.g. keys a, b, c give one pattern (a|b|c). A single key
                // longer than the limit becomes its own chunk, and keys are inserted unescaped, so
                // they act as regex syntax.
                if ((builder.length() >= 4096 || index == keyCount) && builder.length() > 1) {
                    // Generate and save the pattern once it reaches 4096 chars,
                    // and always for the last keyword
                    builder.append(')');
                    String pattern = builder.toString();
                    Logger3.info("EasterEggDataProcessor", "generatePattern: " + pattern);

                    Pattern reg = Pattern.compile(pattern, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                    keywordMatchers.add(reg.matcher(""));
                    // Emptying the builder lets the next key reopen a parenthesis at length 0.
                    builder.delete(0, builder.length());
                }
            }
        } catch (OutOfMemoryError e) {
            Logger3.error("EasterEggDataProcessor", "generatePattern: generate keyword pattern failed with an oom error", e);
        }
    }

    private static boolean isWordValid(WordPng wordPng) {
        // time unit for PNG server is SECOND
        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis()/1000;
        // Both bounds are inclusive, e.g. a window of 100..200 holds at 100 and at 200 but not at
        // 201.
        return wordPng != null && wordPng.effectiveTime <= currentTime && wordPng.invalidTime >= currentTime;
    }

    private static WordPng findValidWord(@Nullable List<WordPng> wordList) {
        WordPng validWord = null;
        if (!ResourceUtils.isCollectionEmpty(wordList)) {
            for (WordPng wordPng : wordList) {
                if (isWordValid(wordPng)) {
                    // The first valid entry in list order wins; null is returned when none
                    // qualifies.
                    validWord = wordPng;
                    break;
                }
            }
        }
        return validWord;
    }

    private void ensureWordsLoaded() {
        // Nothing to do once words are set, e.g. when splash data arrived during the delay.
        if (words == null) {
            if (!registerBlobListener()) {
                registerLoginReceiver();
            }
        }
    }

    private void registerLoginReceiver() {
        if (loginReceiver == null) {
            loginReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (words == null) {
                        registerBlobListener();
                    }
                    // The receiver removes itself after the first login broadcast, whether or not
                    // a query was needed.
                    unregisterLoginReceiver();
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
            RadioContext.getInstance().getBroadcastManager().registerReceiver(loginReceiver, filter);
        }
    }

    private void unregisterLoginReceiver() {
        // The field is read and nulled before unregistering, so a second call finds nothing to
        // remove.
        BroadcastReceiver receiver = loginReceiver;
        loginReceiver = null;

        if (receiver != null) {
            RadioContext.getInstance().getBroadcastManager().unregisterReceiver(receiver);
        }
    }

    private boolean registerBlobListener() {
        UserBlobDBService dbService = RadioContext.getInstance().getService(UserBlobDBService.class);
        if (dbService != null) {
            // The result arrives through onBizResult; true only means the query was started.
            dbService.queryBlob(BlobType.WORD_PNG, this);
            return true;
        }
        return false;
    }

    private void updateWords(StWordPng wordPng) {
        boolean succeed = false;

        if (!ResourceUtils.isCollectionEmpty(wordPng.vecWordPng)) {
            // update both words (always up-to-date) and current word
            // (only update when current word is empty)
            ArrayList<WordPng> wordList = wordPng.vecWordPng;
            if (!ResourceUtils.isCollectionEmpty(wordList)) {
                // search for the current word (only the first valid one is accepted)
                WordPng currentWordPng = findValidWord(wordList);
                // Words and the current word change together under the lock, while findValidWord
                // runs outside it.
                synchronized (this) {
                    words = wordList;
                    updateCurrentWord(currentWordPng);
                }
                succeed = true;
                Logger3.info("EasterEggDataProcessor", "updateStWordPngStruct: keyWord updated with count:"+wordList.size());
            }
        }

        if (!succeed) {
            Logger3.error("EasterEggDataProcessor", "updateStWordPngStruct: keyWord update failed");
        }
    }

    private void updateCurrentWord(@Nullable WordPng currentWordPng) {
        WordPng formerWord = this.currentWord;
        // Rebuilds only for a first word or a different md5; a null word replacing an existing one
        // clears the matchers.
        if (formerWord == null || !isSameWord(formerWord, currentWordPng)) {
            this.currentWord = currentWordPng;
            if (currentWordPng == null || currentWordPng.mapKeyPng == null ||
                    currentWordPng.mapKeyPng.size() == 0) {
                keywordMatchers.clear();
            } else {
                buildKeywordPatterns(currentWordPng.mapKeyPng);
            }
        }
    }

    private boolean isSameWord(@Nullable WordPng lhs, @Nullable WordPng rhs) {
        // Identity covers two nulls; otherwise both must be non-null with equal strMd5.
        return lhs == rhs || (rhs != null && lhs != null && TextUtils.equals(rhs.strMd5, lhs.strMd5));
    }

    private void pushWordsToBlob(StWordPng wordPng) {
        UserBlobDBService dbService = RadioContext.getInstance().getService(UserBlobDBService.class);
        if (dbService != null) {
            dbService.saveBlob(BlobType.WORD_PNG, wordPng);
        }
    }

    @Override
    public void onBizResult(BizResult result) {
        if (result == null || result.getId() != 28001) {
            return;
        }
        boolean succeed = result.getSucceed();
        if (succeed) {
            BlobDAO dao = (BlobDAO) result.getData();
            // Cached data is applied only while nothing is loaded, so it never replaces words
            // already taken from splash data.
            if (words == null && dao != null) {
                StWordPng wordPng = (StWordPng) dao.blob;
                if (wordPng != null) {
                    updateWords(wordPng);
                }
            }
        }
    }

    @Override
    public void onSplashDataLoaded(GetSplashScreenRsp data) {
        // Applies the words when there is no commonInfo or its noUpdate is 0; the same struct is
        // then cached and the login receiver is no longer needed.
        if (data != null &&
                (data.commonInfo == null || data.commonInfo.noUpdate == 0) &&
                data.stWordPng != null) {
            updateWords(data.stWordPng);
            pushWordsToBlob(data.stWordPng);
            unregisterLoginReceiver();
        }
    }

    @Override
    public void onSplashDataRefreshed(GetSplashScreenRsp data) {
        //nothing to do
    }
}
