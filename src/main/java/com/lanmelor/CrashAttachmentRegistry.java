/*
 * Keeps per-crash-type lists of attachment data in two separate maps, plus a string map of extra
 * info and one crash filter. Each public add or remove method expands CrashType.ALL into six
 * types: LAUNCH, JAVA, CUSTOM_JAVA, NATIVE, ANR and DART. It then hands each type to a put or
 * remove helper that touches a single map entry. Lists are created lazily on the first put, so the
 * getters return null for a type that was never added.
 */
package com.lanmelor;

import androidx.annotation.Nullable;

import com.apm.insight.AttachUserData;
import com.apm.insight.CrashType;
import com.apm.insight.ICrashFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrashAttachmentRegistry {
    /**
     * Lists here are created only by putAttachment. A type with no entry reads back as null, and
     * an entry emptied by removals stays as an empty list rather than null.
     */
    public Map<CrashType, List<AttachUserData>> attachments = new HashMap<>();
    public Map<CrashType, List<AttachUserData>> userAttachments = new HashMap<>();
    public Map<String, String> extraInfo = new HashMap<>();

    public void setCrashFilter(ICrashFilter filter) {
        this.crashFilter = filter;
    }

    /**
     * For ALL, the five explicit calls plus reassigning type to DART let the final call cover the
     * sixth type, so one object is removed from six lists.
     */
    public void removeUserAttachment(CrashType type, AttachUserData data) {
        if (type == CrashType.ALL) {
            this.deleteUserAttachment(CrashType.LAUNCH, data);
            this.deleteUserAttachment(CrashType.JAVA, data);
            this.deleteUserAttachment(CrashType.CUSTOM_JAVA, data);
            this.deleteUserAttachment(CrashType.NATIVE, data);
            this.deleteUserAttachment(CrashType.ANR, data);
            type = CrashType.DART;
        }

        this.deleteUserAttachment(type, data);
    }

    /**
     * Adding the same object twice stores it twice, since ArrayList keeps duplicates; with ALL,
     * one call appends to six lists.
     */
    public void addAttachment(AttachUserData data, CrashType type) {
        if (type == CrashType.ALL) {
            this.putAttachment(CrashType.LAUNCH, data);
            this.putAttachment(CrashType.JAVA, data);
            this.putAttachment(CrashType.CUSTOM_JAVA, data);
            this.putAttachment(CrashType.NATIVE, data);
            this.putAttachment(CrashType.ANR, data);
            type = CrashType.DART;
        }

        this.putAttachment(type, data);
    }

    public void removeAttachment(CrashType type, AttachUserData data) {
        if (type == CrashType.ALL) {
            this.removeAttachmentOf(CrashType.LAUNCH, data);
            this.removeAttachmentOf(CrashType.JAVA, data);
            this.removeAttachmentOf(CrashType.CUSTOM_JAVA, data);
            this.removeAttachmentOf(CrashType.NATIVE, data);
            this.removeAttachmentOf(CrashType.ANR, data);
            type = CrashType.DART;
        }

        this.removeAttachmentOf(type, data);
    }

    public final void removeAttachmentOf(CrashType type, AttachUserData data) {
        List<AttachUserData> list = this.attachments.get(type);
        if (list != null) {
            // List.remove drops only the first element equal to data, so an object added twice
            // needs two removals; an absent object is ignored.
            list.remove(data);
        }

    }

    @Nullable
    public List<AttachUserData> getAttachments(CrashType type) {
        // Returns the stored list itself, so a caller that modifies it changes the registry's
        // contents.
        return this.attachments.get(type);
    }

    public final void deleteUserAttachment(CrashType type, AttachUserData data) {
        List<AttachUserData> list = this.userAttachments.get(type);
        if (list != null) {
            list.remove(data);
        }

    }

    public ICrashFilter crashFilter = null;


    @Nullable
    public ICrashFilter getCrashFilter() {
        return this.crashFilter;
    }

    public Map<String, String> getExtraInfo() {
        return this.extraInfo;
    }

    /**
     * Keys already present are overwritten by the incoming values.
     */
    public void addExtraInfo(Map<? extends String, ? extends String> map) {
        this.extraInfo.putAll(map);
    }

    public void addUserAttachment(AttachUserData data, CrashType type) {
        if (type == CrashType.ALL) {
            this.putUserAttachment(CrashType.LAUNCH, data);
            this.putUserAttachment(CrashType.JAVA, data);
            this.putUserAttachment(CrashType.CUSTOM_JAVA, data);
            this.putUserAttachment(CrashType.NATIVE, data);
            this.putUserAttachment(CrashType.ANR, data);
            type = CrashType.DART;
        }

        this.putUserAttachment(type, data);
    }

    public final void putUserAttachment(CrashType type, AttachUserData data) {
        List<AttachUserData> list;
        // A type with no list gets a new ArrayList stored in the map first, so the add below
        // always lands in the map's own list.
        if (this.userAttachments.get(type) == null) {
            list = new ArrayList<>();
            this.userAttachments.put(type, list);
        } else {
            list = this.userAttachments.get(type);
        }

        list.add(data);
    }

    public final void putAttachment(CrashType type, AttachUserData data) {
        List<AttachUserData> list;
        if (this.attachments.get(type) == null) {
            list = new ArrayList<>();
            this.attachments.put(type, list);
        } else {
            list = this.attachments.get(type);
        }

        list.add(data);
    }

    @Nullable
    public List<AttachUserData> getUserAttachments(CrashType type) {
        return this.userAttachments.get(type);
    }
}
