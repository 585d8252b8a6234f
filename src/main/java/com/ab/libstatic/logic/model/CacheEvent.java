package com.ab.libstatic.logic.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One statistics payload waiting for upload: its type (1 open, 2 traffic, 3 events), the time it
 * was cached and the payload as JSON text.
 */
@DatabaseTable(tableName = "cache_event")
public class CacheEvent {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int eventType;
    @DatabaseField
    private long createTime;
    @DatabaseField
    private String data;

    CacheEvent() {
        // for ORMLite
    }

    public CacheEvent(int eventType, JSONObject json) {
        this.eventType = eventType;
        this.createTime = System.currentTimeMillis();
        this.data = json.toString();
    }

    public int getId() {
        return id;
    }

    public int getEventType() {
        return eventType;
    }

    public JSONObject getJson() throws JSONException {
        return new JSONObject(data);
    }
}
