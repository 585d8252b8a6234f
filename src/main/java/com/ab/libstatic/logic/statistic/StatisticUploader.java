package com.ab.libstatic.logic.statistic;

import app.core.CacheEventDao;
import app.core.Logger2;
import app.core.NetApi;

import com.ab.libstatic.logic.model.CacheEvent;
import com.ab.libstatic.util.ThreadUtil;

import java.util.List;

import org.json.JSONArray;

/**
 * Sends the cached events of its types to the statistics server and deletes what the server took.
 * It uploads at most once per interval: a call inside the interval is put off to its end.
 */
public class StatisticUploader {
    private static final String TAG = "Statistic2";
    private static final int BATCH_SIZE = 50;

    private final List<Integer> eventTypes;
    private final long interval;
    private long lastUploadTime;
    private boolean pending;

    public StatisticUploader(List<Integer> eventTypes, long interval) {
        this.eventTypes = eventTypes;
        this.interval = interval;
    }

    public synchronized void uploadData() {
        if (eventTypes.isEmpty() || pending) {
            return;
        }
        pending = true;
        long wait = lastUploadTime + interval - System.currentTimeMillis();
        if (wait > 0) {
            ThreadUtil.post(() -> ThreadUtil.executeMore(this::upload), wait);
        } else {
            ThreadUtil.executeMore(this::upload);
        }
    }

    private void upload() {
        synchronized (this) {
            pending = false;
            lastUploadTime = System.currentTimeMillis();
        }
        CacheEventDao dao = new CacheEventDao();
        List<CacheEvent> events = dao.queryForEvents(eventTypes, BATCH_SIZE);
        while (!events.isEmpty()) {
            try {
                JSONArray payload = new JSONArray();
                for (CacheEvent event : events) {
                    payload.put(event.getJson());
                }
                NetApi.getInstance().post(NetApi.UPLOAD_PATH, payload.toString());
            } catch (Exception e) {
                // The events stay cached for the next upload.
                Logger2.e(TAG, "upload failed: " + e);
                return;
            }
            Logger2.i(TAG, "uploaded " + events.size() + " events of types " + eventTypes);
            dao.delete(events);
            events = dao.queryForEvents(eventTypes, BATCH_SIZE);
        }
    }
}
