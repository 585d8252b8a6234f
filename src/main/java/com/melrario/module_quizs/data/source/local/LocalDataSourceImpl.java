/*
 * Supplies quiz content read from bundled JSON assets and keeps in-memory quiz state, through one
 * lazily created shared instance. Each question getter first checks the cached QuizsBean. On a
 * miss it reads the asset for the device language, falls back to a default path, parses the text
 * with Gson, caches the bean and returns the requested list or item. getNewDataBean parses a
 * second asset on every call and returns its data only when its tab equals the requested theme.
 * The remaining members are plain holders filled through setters, and getCurrentQuestions needs
 * setTqs to have stored a non-null question first.
 */
package com.melrario.module_quizs.data.source.local;

import android.content.Context;
import android.text.TextUtils;

import app.core.Logger2;
import com.app.utils.AssetReader;
import com.google.gson.Gson;
import com.melrario.module_quizs.data.source.LocalDataSource;
import com.melrario.module_quizs.entity.NewDataBean;
import com.melrario.module_quizs.entity.NewQuestionBean;
import com.melrario.module_quizs.entity.NewQuestionItemBean;
import com.melrario.module_quizs.entity.NewQuizsBean;
import com.melrario.module_quizs.entity.QuestionBean;
import com.melrario.module_quizs.entity.QuizsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LocalDataSourceImpl implements LocalDataSource {


    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object
     * published by another thread.
     */
    private static volatile LocalDataSourceImpl INSTANCE;
    /**
     * Parsed quizs.json, shared by all question getters; it stays null until a parse succeeds and
     * is then reused instead of rereading the asset.
     */
    private QuizsBean mQuizsBean;
    private NewQuizsBean mNewQuizsBean;
    /**
     * Values stored by setListQuestionBeans, held only in memory and lost with the instance.
     */
    private HashMap<String, NewDataBean> mNewDataBeans = new HashMap<>();

    private LocalDataSourceImpl() {
    }

    /**
     * Only drops the shared reference; the next getInstance builds a new object with empty caches,
     * while callers still holding the old one keep its state.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                // Checked again inside the lock so two threads that both saw null create only one
                // instance.
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    // type: 1 = psychology, 2 = prediction, otherwise numerology; index is a 1-based position
    @Override
    public QuestionBean getQuestionBean(Context context, int type, int index) {
        if (type == 1) {
            // size >= index only checks the upper bound; index must be at least 1 because the
            // list is read at index - 1. For example, index 3 reads element 2 and needs a size of
            // 3 or more.
            if (mQuizsBean != null && mQuizsBean.getPsychology() != null && mQuizsBean.getPsychology().size() >= index) {
                return mQuizsBean.getPsychology().get(index - 1);
            }
        } else if (type == 2) {
            if (mQuizsBean != null && mQuizsBean.getPrediction() != null && mQuizsBean.getPrediction().size() >= index) {
                return mQuizsBean.getPrediction().get(index - 1);
            }
        } else {
            if (mQuizsBean != null && mQuizsBean.getNumerology() != null && mQuizsBean.getNumerology().size() >= index) {
                return mQuizsBean.getNumerology().get(index - 1);
            }
        }

        // Reached on any miss, including a cached bean whose list is absent or too short, so the
        // asset is read and parsed again. For example, a cached psychology list of 5 asked for
        // index 7 triggers a reread.
        String json = getQuizsData(context);
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        QuizsBean t = gson.fromJson(json, QuizsBean.class);
        if (t == null) return null;
        // Cached before the index check, so a parse that lacks the requested list still replaces
        // the earlier bean.
        mQuizsBean = t;
        if (type == 1) {
            if (t.getPsychology() != null && t.getPsychology().size() >= index) {
                return t.getPsychology().get(index - 1);
            }
        } else if (type == 2) {
            if (t.getPrediction() != null && t.getPrediction().size() >= index) {
                return t.getPrediction().get(index - 1);
            }
        } else {
            if (t.getNumerology() != null && t.getNumerology().size() >= index) {
                return t.getNumerology().get(index - 1);
            }
        }
        // Null when the requested list is missing or shorter than index.
        return null;
    }

    @Override
    public List<QuestionBean> getQuestionBean(Context context) {
        return null;
    }

    @Override
    public List<QuestionBean> getPyschologyQuestionList(Context context) {
        if (mQuizsBean != null && mQuizsBean.getPsychology() != null) {
            return mQuizsBean.getPsychology();
        }

        String json = getQuizsData(context);
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        QuizsBean t = gson.fromJson(json, QuizsBean.class);
        if (t == null) return null;
        // Unlike the indexed getter, the cache is replaced only when the parsed bean has the
        // requested list.
        if (t.getPsychology()!= null) {
            mQuizsBean = t;
            return t.getPsychology();
        }

        return null;
    }

    @Override
    public List<QuestionBean> getPredictionQuestionList(Context context) {
        if (mQuizsBean != null && mQuizsBean.getPrediction() != null) {
            return mQuizsBean.getPrediction();
        }

        String json = getQuizsData(context);
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        QuizsBean t = gson.fromJson(json, QuizsBean.class);
        if (t == null) return null;
        if (t.getPrediction() != null) {
            mQuizsBean = t;
            return t.getPrediction();
        }
        return null;
    }

    @Override
    public List<QuestionBean> getNumberologyQuestionList(Context context) {
        if (mQuizsBean != null && mQuizsBean.getNumerology() != null) {
            return mQuizsBean.getNumerology();
        }

        String json = getQuizsData(context);
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        QuizsBean t = gson.fromJson(json, QuizsBean.class);
        if (t != null && t.getNumerology() != null) {
            mQuizsBean = t;
            return t.getNumerology();
        }
        return null;
    }


    @Override
    public NewDataBean getListQuestionBeans(String key) {
        // A missing key yields a new empty NewDataBean that is not put into the map, so changes to
        // it are not kept; a key stored with a null value returns null.
        if (mNewDataBeans.containsKey(key)) {
            return mNewDataBeans.get(key);
        } else {
            return new NewDataBean();
        }
    }

    @Override
    public void setListQuestionBeans(String key, NewDataBean value) {
        mNewDataBeans.put(key, value);
    }

    @Override
    public NewDataBean getNewDataBean(Context context, String theme) {
        // Parses the asset again on every call rather than reading a cache.
        String json = getNewQuizsData(context);
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        NewQuizsBean t = gson.fromJson(json, NewQuizsBean.class);
        if (t == null || t.getDataBean() == null) {
            Logger2.w("localBean is null");
            return null;
        }

        mNewQuizsBean = t;
        // A parsed bean whose tab differs from theme still replaces mNewQuizsBean, but the caller
        // gets null.
        if (t.getDataBean().getTab().equals(theme)) {
            return t.getDataBean();
        }
        return null;
    }

    private String getNewQuizsData(Context context) {
        try {
            // 根据当前手机语言加载资源
            String json = AssetReader.readAssets2String(context, "quizs/" + Locale.getDefault().getLanguage() + "/quizs_new.json");
            // Falls back to the default file when the language-specific read gives null or empty
            // text; for a device language of fr the order is quizs/fr/quizs_new.json, then
            // quizs/quizs_new.json.
            if (TextUtils.isEmpty(json)) {
                json = AssetReader.readAssets2String(context, "quizs/quizs_new.json");
            }
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private String getQuizsData(Context context) {
        try {
            // 根据当前手机语言加载资源
            String json = AssetReader.readAssets2String(context, "quizs/" + Locale.getDefault().getLanguage() + "/quizs.json");
            // Same fallback as getNewQuizsData, applied to quizs.json.
            if (TextUtils.isEmpty(json)) {
                json = AssetReader.readAssets2String(context, "quizs/quizs.json");
            }
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public List<String> getTabsBean() {
        // Null until setTabsBean is called.
        return mTabsBeans;
    }

    @Override
    public void setTabsBean(List<String> tabsBeans) {
        mTabsBeans = tabsBeans;
    }

    @Override
    public NewQuestionBean getTqs() {
        return mSelectedQuestion;
    }

    @Override
    public void setTqs(NewQuestionBean selectedQuestion) {
        mSelectedQuestion = selectedQuestion;
    }

    @Override
    public List<NewQuestionItemBean> getCurrentQuestions() {
        // Needs setTqs to have stored a non-null question, or this throws a NullPointerException.
        return mSelectedQuestion.getQuestions();
    }

    private List<String> mTabsBeans;
    private NewQuestionBean mSelectedQuestion;
    private Integer mScore;
}
