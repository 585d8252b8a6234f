/*
 * Collects analytics records into a local cache and prompts uploads. A single instance, set up by
 * init, owns the config, the event DAO and uploaders bound to cache types: 1 for user-open
 * records, 2 for traffic and 3 for ad and custom events. Each static submit method hands work to
 * ThreadUtil.executeMore, which calls the matching underscore method; that method fills NetApi's
 * common JSON for the type, stores it as a CacheEvent and calls uploadData on an uploader. Records
 * of all three types, except custom events, also pass through a conversion into a flat string map
 * and event name for the Umeng SDK when that SDK is on the classpath.
 */
package com.ab.libstatic;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.core.CacheEventDao;
import app.core.CountryHelper;
import app.core.DeviceInfo;
import app.core.NetApi;
import app.core.StatisticDbHelper;

import com.ab.libstatic.logic.config.ConfigMgr;
import com.ab.libstatic.logic.model.CacheEvent;
import com.ab.libstatic.logic.statistic.StatisticUploader;
import com.ab.libstatic.logic.statistic.UserStatistic;
import com.ab.libstatic.receiver.ConnectivityManagerReceiver;
import com.ab.libstatic.util.BuyChannelBean;
import app.core.Logger2;
import com.ab.libstatic.util.MPSharedPreferences;
import com.ab.libstatic.util.ThreadUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticUtil2 {
    /**
     * Preferences file and key that hold the buy-channel JSON read by getBuyChannelBean.
     */
    public static final String FILE_NAME = "aube_buychannel";
    public static final String KEY_BUYCHANNEL = "buychannel_set";
    public static final String TAG = "Statistic2";

    /**
     * Created eagerly; its fields stay null until init calls _init.
     */
    private static final StatisticUtil2 ourInstance = new StatisticUtil2();

    private ConfigMgr configMgr;
    private Context mContext;
    private ConnectivityManagerReceiver mReceiver;
    /**
     * The only uploader that _init both creates and starts at once; the other uploaders run only
     * when a record is submitted.
     */
    private StatisticUploader adEventUploader;
    private StatisticUploader commonUploader;
    private CacheEventDao eventDao;
    /**
     * Created lazily by the first custom event rather than in _init.
     */
    private StatisticUploader eventUploader;
    /**
     * Opened on first use by getBuyChannelBean.
     */
    private SharedPreferences mSp;
    private UserStatistic userStatistic;

    /**
     * Set by _init from checkUMeng; while false, uploadStatisticsToUmeng returns at once.
     */
    private static boolean hasUmeng = false;
    /**
     * Keys left out of the Umeng map, filled once by the static block at the end of the class.
     */
    private static List<String> ignoreToUMeng;

    private StatisticUtil2() {
    }

    public static StatisticUtil2 getInstance() {
        return ourInstance;
    }

    /**
     * Sets every field the submit paths use. _submitUserStatistic, _submitAdEvent and
     * _submitTrafficStatistic dereference configMgr or an uploader outside their try blocks, so
     * calling them before init throws inside their task. The database helper is initialized first,
     * ahead of the DAO that stores events.
     */
    private void _init(Application context) {
        StatisticDbHelper.init(context);
        mContext = context;
        userStatistic = new UserStatistic(context);
        configMgr = new ConfigMgr(context);
        eventDao = new CacheEventDao();

        // Types 1 and 2 match the CacheEvent types used for user-open and traffic records.
        List<Integer> commonEventTypes = new ArrayList<>();
        commonEventTypes.add(Integer.valueOf(1));
        commonEventTypes.add(Integer.valueOf(2));
        commonUploader = new StatisticUploader(commonEventTypes, 0L);

        // Type 3 is the CacheEvent type of ad and custom events.
        List<Integer> adEventTypes = new ArrayList<>();
        adEventTypes.add(Integer.valueOf(3));
        adEventUploader = new StatisticUploader(adEventTypes, 60000L);
        adEventUploader.uploadData();
        delayRegisterNetwork(context);
        hasUmeng = checkUMeng(context);
    }

    /**
     * Counts this launch when open is true and queues a type-1 record only if none has been made
     * yet or at least 14400000 ms (4 hours) have passed since the last one. Example: after a
     * record the count is 0; opens at +1 h and +2 h raise it to 1 and 2 without a record, and an
     * open at +5 h raises it to 3, queues open_times 3 and resets the count.
     * commonUploader.uploadData runs in every case.
     */
    private void _submitUserStatistic(Context context, boolean open) {
        //首次统计，或距上次统计不少于4小时，才记录新的
        boolean hourFlag = (configMgr.getLastGenerateOpenLogTime() == 0) || (Math.abs(System.currentTimeMillis() - configMgr.getLastGenerateOpenLogTime()) >= 14400000L);
        //打开app次数+1
        int openCount = configMgr.getOpenAppCount();
        // The stored count is raised before the time check, so a launch that also produces a
        // record is included in its open_times.
        if (open) {
            configMgr.setOpenAppCount(++openCount);
        }
        String tt = configMgr.getABTestName();
        Logger2.i(TAG, "xq _submitUserStatistic: userOpen=" + open);

        // Because of Math.abs, a system clock moved back by four hours or more also counts as
        // enough time passed.
        if (hourFlag) {
            try {
                JSONObject jSONObject = NetApi.getInstance().getNetApiCommonJson(1);
                jSONObject.put("country", CountryHelper.getCountryNoLocal(context));
                jSONObject.put("system", DeviceInfo.getAndroidVersion());
                jSONObject.put("rom", DeviceInfo.getRom());
                jSONObject.put("model", DeviceInfo.getBrand() + "$" + DeviceInfo.getModel());
                jSONObject.put("language", NetApi.getInstance().getLanguage());
                jSONObject.put("open_times", openCount);
                jSONObject.put("ab_test", tt);

                Logger2.i(TAG, "xq submitUserStatistic: param = " + jSONObject);


                // The timestamp and count are reset only after the record is stored; if building
                // or storing throws, both stay as they were and the next call tries again.
                eventDao.add(new CacheEvent(1, jSONObject));
                configMgr.setLastGenerateOpenLogTime(System.currentTimeMillis());
                configMgr.setOpenAppCount(0);
                uploadStatisticsToUmeng(context, 1, jSONObject);
            } catch (Exception ex) {
                Logger2.e(TAG, "xq submitUserStatistic: error: " + ex);
            }
        } else {
            Logger2.i(TAG, "xq _submitUserStatistic: 距离上次统计不足 8 小时");

        }
        // Called whether or not a record was made, so the common uploader is prompted on every
        // call.
        commonUploader.uploadData();
    }

    /**
     * 延迟注册网络接收器
     */
    private void delayRegisterNetwork(Context context) {

        // Posted with a 30000 ms delay; mReceiver stays null until then, and the captured context
        // is the Application passed to init.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                mReceiver = new ConnectivityManagerReceiver();
                context.registerReceiver(mReceiver, networkFilter);
            }
        }, 30000L);
    }

    /**
     * NetApi is set up first; every submit path builds its JSON from NetApi.getInstance().
     */
    public static void init(Application context) {
        NetApi.init(context);
        getInstance()._init(context);
    }

    public static void setDebug(boolean debug) {
        NetApi.debug = debug;
    }

    /**
     * Static entry points queue the work through ThreadUtil.executeMore and return without waiting
     * for it; the arguments are captured by the runnable.
     */
    public static void submitAdEvent(Context context2, String optCd, String objId, String relId, String relType, String relEnt, String relLct, String remark) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitAdEvent(context2, optCd, objId, relId, relType, relEnt, relLct, remark);
            }
        });
    }


    /**
     * The shorter submitEvent and submitNoAdEvent overloads fill the missing relType, or remark
     * and relType, with empty strings.
     */
    public static void submitEvent(Context context2, String optCd, String relEnt, String relLct, String remark) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitEventRequest(context2, optCd, relEnt, relLct, remark, "");
            }
        });
    }

    public static void submitNoAdEvent(Context context2, String optCd, String relEnt, String relLct, String remark) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitAdNoRequest(context2, optCd, relEnt, relLct, remark, "");
            }
        });
    }

    public static void submitTrafficStatistic(Context context2, String referrer, String af) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitTrafficStatistic(context2, referrer, af);
            }
        });
    }

    public static void submitUserStatistic(Context context2, boolean userOpen) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitUserStatistic(context2, userOpen);
            }
        });
    }

    /**
     * Flattens the record into a string map: keys in ignoreToUMeng are skipped, String values are
     * kept, and Integer, Long, Double and Float values are turned into text, while any other value
     * type, such as Boolean or nested JSON, is dropped. The event name is opt_cd for type 3,
     * common01 for type 1, traffic01 for type 2 and SurmobiST_ followed by the type otherwise.
     * Example: a user-open record loses country, rom and language and keeps open_times 3 as "3".
     */
    private static void uploadStatisticsToUmeng(Context context, int type, JSONObject json) {

        if (!hasUmeng) {
            return;
        }
        // Exceptions are caught and printed here, so they do not reach the calling submit method's
        // own handling.
        try {
            Map<String, String> bundle = new HashMap<>();
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String next = it.next();
                Object opt = json.opt(next);
                if (ignoreToUMeng.contains(next)) {
                    continue;
                } else if (opt instanceof String) {
                    bundle.put(next, (String) opt);
                } else if (opt instanceof Integer) {
                    bundle.put(next, String.valueOf(((Integer) opt).intValue()));
                } else if (opt instanceof Long) {
                    bundle.put(next, String.valueOf(((Long) opt).longValue()));
                } else if (opt instanceof Double) {
                    bundle.put(next, String.valueOf(((Double) opt).doubleValue()));
                } else if (opt instanceof Float) {
                    bundle.put(next, String.valueOf(((Float) opt).floatValue()));
                }
            }
            String event = "SurmobiST_" + type;
            // If opt_cd is missing, getString throws and the name stays SurmobiST_3.
            if (type == 3) {
                try {
                    event = json.getString("opt_cd");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (type == 1) {
                event = "common01";
            } else if (type == 2) {
                event = "traffic01";
            }
            Logger2.i(TAG, "uploadStatisticsToUmeng event: " + event + " bundle : " + bundle.toString());

        } catch (Exception e2) {
            e2.printStackTrace();
        }

    }

    /**
     * Null arguments become "". Each argument ends up under its own key: relId to rel_id, relType
     * to rel_type, relEnt to rel_ent, relLct to rel_lct.
     */
    public void _submitAdEvent(Context context, String optCd, String objId, String relId, String relType, String relEnt, String relLct, String remark) {
        String remark2;
        String relLct2;
        String relEnt2;
        String relType2;
        String relId2;
        String objId2;
        String optCd2;
        try {
            if (objId == null) {
                objId2 = "";
            } else {
                objId2 = objId;
            }
            if (optCd == null) {
                optCd2 = "";
            } else {
                optCd2 = optCd;
            }
            if (relId == null) {
                relId2 = "";
            } else {
                relId2 = relId;
            }
            if (relType == null) {
                relType2 = "";
            } else {
                relType2 = relType;
            }
            if (relEnt == null) {
                relEnt2 = "";
            } else {
                relEnt2 = relEnt;
            }
            if (relLct == null) {
                relLct2 = "";
            } else {
                relLct2 = relLct;
            }
            if (remark == null) {
                remark2 = "";
            } else {
                remark2 = remark;
            }
            // This path always uses stat_id 1; the record is stored as a type-3 CacheEvent, the
            // same type as no-ad and custom events.
            JSONObject jSONObject = NetApi.getInstance().getNetApiCommonJson(3);
            jSONObject.put("stat_id", 1);
            jSONObject.put("obj_id", objId2);
            jSONObject.put("opt_cd", optCd2);
            jSONObject.put("rel_id", relId2);
            jSONObject.put("rel_type", relType2);
            jSONObject.put("rel_ent", relEnt2);
            jSONObject.put("rel_lct", relLct2);
            jSONObject.put("remark", remark2);

            Logger2.i(TAG, "xq submitAdEvent: param = " + jSONObject);

            eventDao.add(new CacheEvent(3, jSONObject));
            uploadStatisticsToUmeng(context, 3, jSONObject);
        } catch (Throwable th) {
            Logger2.e(TAG, "xq submitAdEvent: " + th);
            th.printStackTrace();
        }
        // Both uploaders run after the try, so they are prompted even when building or storing the
        // record fails.
        adEventUploader.uploadData();
        commonUploader.uploadData();
    }


    /**
     * Builds a type-3 record with stat_id 3 and an empty obj_id; rel_type is not taken from an
     * argument but is the second user type read from the stored buy-channel data.
     */
    public void _submitAdNoRequest(Context context, String optCd, String relEnt, String relLct, String remark, String relType) {
        String relType2;
        String relLct2;
        String remark2;
        String optCd2;
        String relEnt2;

        try {
            if (optCd == null) {
                optCd2 = "";
            } else {
                optCd2 = optCd;
            }
            if (relEnt == null) {
                relEnt2 = "";
            } else {
                relEnt2 = relEnt;
            }
            if (relLct == null) {
                relLct2 = "";
            } else {
                relLct2 = relLct;
            }
            if (remark == null) {
                remark2 = "";
            } else {
                remark2 = remark;
            }
            if (relType == null) {
                relType2 = "";
            } else {
                relType2 = relType;
            }


            JSONObject jSONObject = NetApi.getInstance().getNetApiCommonJson(3);
            jSONObject.put("stat_id", 3);
            jSONObject.put("obj_id", "");
            jSONObject.put("opt_cd", optCd2);
            jSONObject.put("rel_type", getBuyChannelBean().getSecondUserType());
            jSONObject.put("rel_lct", relLct2);
            jSONObject.put("remark", remark2);
            jSONObject.put("rel_id", relType2);
            jSONObject.put("rel_ent", relEnt2);

            Logger2.i(TAG, "xq submitAdNoRequest: param = " + jSONObject);

            eventDao.add(new CacheEvent(3, jSONObject));
            uploadStatisticsToUmeng(context, 3, jSONObject);
        } catch (Throwable adNoRequestEx) {
            Logger2.e(TAG, "xq submitAdNoRequest: " + adNoRequestEx);
            adNoRequestEx.printStackTrace();
        }

        // If _init has not set an uploader, one is created here so uploadData does not hit null.
        if (adEventUploader == null) {
            List<Integer> adEventTypes = new ArrayList<>();
            adEventUploader = new StatisticUploader(adEventTypes, 60000L);
        }

        adEventUploader.uploadData();
    }

    /**
     * 自用事件统计
     */
    public void _submitEventRequest(Context context, String optCd, String relEnt, String relLct, String remark, String relType) {
        String relType2;
        String relLct2;
        String remark2;
        String optCd2;
        String relEnt2;

        // Builds the same stat_id 3 record as _submitAdNoRequest but skips the Umeng conversion
        // and uploads through its own eventUploader.
        try {
            if (optCd == null) {
                optCd2 = "";
            } else {
                optCd2 = optCd;
            }
            if (relEnt == null) {
                relEnt2 = "";
            } else {
                relEnt2 = relEnt;
            }
            if (relLct == null) {
                relLct2 = "";
            } else {
                relLct2 = relLct;
            }
            if (remark == null) {
                remark2 = "";
            } else {
                remark2 = remark;
            }
            if (relType == null) {
                relType2 = "";
            } else {
                relType2 = relType;
            }


            JSONObject jSONObject = NetApi.getInstance().getNetApiCommonJson(3);
            jSONObject.put("stat_id", 3);
            jSONObject.put("obj_id", "");
            jSONObject.put("opt_cd", optCd2);
            jSONObject.put("rel_type", getBuyChannelBean().getSecondUserType());
            jSONObject.put("rel_lct", relLct2);
            jSONObject.put("remark", remark2);
            jSONObject.put("rel_id", relType2);
            jSONObject.put("rel_ent", relEnt2);

            Logger2.i(TAG, "pt submitEventRequest: param = " + jSONObject);
            eventDao.add(new CacheEvent(3, jSONObject));
        } catch (Throwable ex) {
            Logger2.e(TAG, "pt submitEventRequest: " + ex);
            ex.printStackTrace();
        }

        // Made on the first call with type 3 and 0L and reused afterwards; uploadData runs whether
        // or not storing succeeded.
        if (eventUploader == null) {
            List<Integer> eventTypes = new ArrayList<>();
            eventTypes.add(Integer.valueOf(3));
            eventUploader = new StatisticUploader(eventTypes, 0L);
        }

        eventUploader.uploadData();
    }


    /**
     * Stores referrer and af as a type-2 record, with nulls turned into empty strings;
     * commonUploader, which covers types 1 and 2, is prompted afterwards even if storing failed.
     */
    public void _submitTrafficStatistic(Context context, String referrer, String af) {
        String af2;
        String referrer2;
        try {

            if (referrer == null) {
                referrer2 = "";
            } else {
                referrer2 = referrer;
            }

            if (af == null) {
                af2 = "";
            } else {
                af2 = af;
            }

            JSONObject jSONObject = NetApi.getInstance().getNetApiCommonJson(2);
            jSONObject.put("referrer", referrer2);
            jSONObject.put("af", af2);

            Logger2.i(TAG, "xq submitTrafficStatistic: param = " + jSONObject);

            eventDao.add(new CacheEvent(2, jSONObject));
            uploadStatisticsToUmeng(context, 2, jSONObject);
        } catch (Throwable th) {
            Logger2.e(TAG, "xq submitTrafficStatistic: " + th);
            th.printStackTrace();
        }
        commonUploader.uploadData();
    }


    /**
     * Detects the Umeng SDK by loading its MobclickAgent class by name; any Throwable, such as
     * ClassNotFoundException or a linkage error, yields false.
     */
    public boolean checkUMeng(Context context) {
        try {
            Class.forName("com.umeng.analytics.MobclickAgent");
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Passes through to ConfigMgr; the same value is sent as ab_test in user-open records.
     */
    public String getABTestName() {
        return configMgr.getABTestName();
    }

    /**
     * 读取渠道相关信息
     */
    public BuyChannelBean getBuyChannelBean() {
        // The preferences are opened once with the context from init and then reused; the JSON
        // string is read and parsed again on every call, and null is passed on when the key is
        // absent.
        if (mSp == null) {
            mSp = MPSharedPreferences.getSharedPreferences(mContext, FILE_NAME, Context.MODE_PRIVATE);
        }

        BuyChannelBean bean = BuyChannelBean.jsonStr2BuyChannelBean(mSp.getString(KEY_BUYCHANNEL, null));
        return bean;
    }


    public void setABTestName(String aBTest) {
        configMgr.setABTestName(aBTest);
    }

    public static void submitEvent(Context context2, String optCd, String relEnt, String relLct, String remark, String relType) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitEventRequest(context2, optCd, relEnt, relLct, remark, relType);
            }
        });
    }


    public static void submitNoAdEvent(Context context2, String optCd, String relEnt, String relLct, String remark, String relType) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitAdNoRequest(context2, optCd, relEnt, relLct, remark, relType);
            }
        });
    }

    public static void submitEvent(Context context2, String optCd, String relEnt, String relLct) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitEventRequest(context2, optCd, relEnt, relLct, "", "");
            }
        });
    }


    public static void submitNoAdEvent(Context context2, String optCd, String relEnt, String relLct) {
        ThreadUtil.executeMore(new Runnable() {
            @Override
            public void run() {
                StatisticUtil2.getInstance()._submitAdNoRequest(context2, optCd, relEnt, relLct, "", "");
            }
        });
    }


    static {
        // Runs once when the class loads, before init can set hasUmeng, so the list is ready for
        // every uploadStatisticsToUmeng call.
        ArrayList<String> arrayList = new ArrayList<>();
        ignoreToUMeng = arrayList;
        arrayList.add("country");
        ignoreToUMeng.add("pno");
        ignoreToUMeng.add("ad_id");
        ignoreToUMeng.add("channel");
        ignoreToUMeng.add("vn");
        ignoreToUMeng.add("language");
        ignoreToUMeng.add("rom");
        ignoreToUMeng.add("stat_id");
        ignoreToUMeng.add("remark");
        ignoreToUMeng.add("rel_ent");
    }
}
