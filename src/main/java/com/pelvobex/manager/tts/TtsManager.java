/*
 * Speaks text through one shared Android TextToSpeech engine. The first speechText call only
 * builds the engine and keeps the text for later. The engine's init callback sets pitch, rate and
 * Simplified Chinese, and if the language is supported it calls speechText again, which now
 * speaks. Later calls speak at once with QUEUE_FLUSH, or show a toast while the engine is still
 * speaking. stopSpeech and onDestroySpeech shut the engine down and clear the field, so the next
 * call starts over.
 */
package com.pelvobex.manager.tts;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import com.pelvobex.commonbase.utils.logger.AsyncBaseLogs;
import com.pelvobex.commonbase.utils.toast.ToastUtil;

import java.util.Locale;

/**
 * Process-wide text-to-speech wrapper. The engine is created lazily on the first init or
 * speechText call and is kept until stopSpeech or onDestroySpeech clears it.
 */
public class TtsManager {
    private static TtsManager instance;
    private TextToSpeech textToSpeech = null;
    /**
     * Set in onInit from the setLanguage result, and true until an init succeeds with usable
     * language data.
     */
    private boolean isNotSupport = true;

    public static TtsManager getInstance() {
        synchronized (TtsManager.class) {
            if (instance == null)
                instance = new TtsManager();
            return instance;
        }
    }

    /**
     * With empty text onInit speaks nothing, so this only builds and configures the engine ahead
     * of use.
     */
    public void init(Context context) {
        this.init(context, "");
    }

    private void init(final Context context, final String txt) {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    AsyncBaseLogs.makeELog("TtsManager init：" + status);
                    if (status == TextToSpeech.SUCCESS) {

                        textToSpeech.setPitch(1.0f);//音调
                        textToSpeech.setSpeechRate(1.0f);//播报语速

                        int result = textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);

                        // Any other setLanguage result, such as LANG_AVAILABLE or
                        // LANG_COUNTRY_AVAILABLE, counts as supported.
                        isNotSupport = result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED;
                        if (isNotSupport) {
                            ToastUtil.showToast("该设备不支持语音播报");
                        } else {
                            if (!TextUtils.isEmpty(txt)) {
                                // By now the constructor has assigned the field, so speechText
                                // takes the speak branch rather than building again.
                                speechText(context, txt);
                            }
                        }
                    } else {
                        ToastUtil.showToast("该设备不支持语音播报");
                    }
                }
            });
            textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    AsyncBaseLogs.makeELog("TtsManager onStart:" + utteranceId);
                }

                @Override
                public void onDone(String utteranceId) {
                    AsyncBaseLogs.makeELog("TtsManager onDone:" + utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    AsyncBaseLogs.makeELog("TtsManager onError:" + utteranceId);
                }
            });
        }
    }

    //文本转语音播报
    public void speechText(Context context, String text) {
        AsyncBaseLogs.makeELog("TtsManager speechText：" + text);

        if (textToSpeech == null) {
            init(context, text);
        } else if (textToSpeech.isSpeaking()) {
            ToastUtil.showToast("正在播放语音");
        } else {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    //停止播报
    public void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            // The engine is shut down, so the next speechText builds a fresh one.
            textToSpeech = null;
        }
    }

    //销毁播报
    public void onDestroySpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
