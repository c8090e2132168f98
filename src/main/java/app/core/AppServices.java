/*
 * Packs many unrelated roles into one class: each constructor stores a role number in kind and
 * fills the three untyped slots first, second and third, and each method casts those slots to the
 * types its role needs without checking kind. The kind 0 role holds the current profile, saves it
 * to preferences and broadcasts changes. Kind 7 builds settings HTTP requests and reads their
 * responses, kind 5 looks values up in a strong then a weak cache, kind 13 loads plugins, and kind
 * 9 tracks items held in a ViewStore. getInstance lazily creates one shared kind 0 instance.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.v0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.l_2;

import adapters.Adapter;

import broadcast.LocalBroadcasts;

import calls.CallTarget;

import context.ExecutionContext;

import defaults.DefaultPlugins;

import flows.StateFlows;

import http.HttpGetRequest;

import identity.IdProvider;
import identity.UserIdHolder;

import items.ItemSet;

import loading.PluginFinder;

import log.CacheLogger;

import logging.Logger;

import memory.MemoryCache;
import memory.MemoryKey;
import memory.StrongCache;
import memory.WeakCache;

import model.Committer;
import model.Item;
import model.Mode;

import plugins.PluginFilter;

import pool.ResourcePool;

import refcount.ReferenceCounter;

import requests.RequestFactory;

import responses.HttpResponse;

import scope.ScopeOwner;

import settings.SettingsRequest;

import snapshot.ListenerSource;
import snapshot.ViewSnapshot;

import state.EventQueue;
import state.LoadState;

import status.StatusCode;

import text.Strings;

import tracking.DropEntry;
import tracking.KeyReference;
import tracking.MutableEntry;
import tracking.Registry;
import tracking.Releaser;
import tracking.Tracker;
import tracking.ViewStore;

import validation.Checks;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Tracker methods below use second as a ViewStore and third as the set of items waiting to be
 * released, and getTimeToLiveMillis returns -1 for every role.
 */
public class AppServices implements Tracker {

    /**
     * Assigned only under the class lock in getInstance; volatile, so a thread that reads it as
     * non-null also sees the finished object.
     */
    public static volatile AppServices instance;
    /** Selects which role this instance plays; the meaning of the three value slots depends on it. */
    public int kind;
    /**
     * Slots whose types depend on kind. second is final, so only constructors set it, while
     * setListener reassigns first and clearAll, reset and setCurrentProfile reassign third.
     */
    public Object first;
    public final Object second;
    public Object third;

    public AppServices(ReferenceCounter referenceCounter,
                       StrongCache strongMemoryCache,
                       WeakCache weakMemoryCache) {
        kind = 5;
        this.first = referenceCounter;
        this.second = strongMemoryCache;
        this.third = weakMemoryCache;
    }

    /**
     * Double-checked locking: the outer null test avoids the lock once the instance exists, and
     * the inner test stops two threads that both saw null from each building one.
     */
    public static AppServices getInstance() {
        if (AppServices.instance == null) {
            synchronized (AppServices.class) {
                if (AppServices.instance == null) {
                    HashSet<l_2> behaviors = com.facebook.e_2.a;
                    Checks.init();
                    LocalBroadcasts localBroadcasts = LocalBroadcasts.getInstance(com.facebook.e_2.i);
                    // Uses the kind 0 constructor, which rejects a null broadcaster or cache.
                    AppServices.instance = new AppServices(localBroadcasts, new FriendsInteractor());
                }
            }
        }
        return AppServices.instance;
    }

    @Override
    public void dropEntry(DropEntry entry) {
        Registry registry = ((ViewStore) second).registry;
        int slot = entry.slot;
        Iterator<Item> searchResults = registry.index.find(slot).iterator();
        while (true) {
            com.google.firebase.database.collection.e_2.a_2<Item> results =
                    (com.google.firebase.database.collection.e_2.a_2) searchResults;
            if (!results.hasNext()) {
                break;
            }
            Item item = results.next();
            ((Set) third).add(item);
        }
        // The entry is removed only after the scan, because the scan reads the index under this
        // slot.
        registry.entries.remove(entry.key);
        registry.index.remove(entry.slot);
    }

    @Override
    public void toggleItem(Item item) {
        if (isTracked(item))
            ((Set) third).remove(item);
        else
            ((Set) third).add(item);
    }

    @Override
    public void clearAll() {
        Releaser releaser = ((ViewStore) second).releaser;
        for (Item item : (Set<Item>) third) {
            if (!isTracked(item)) {
                releaser.release(item);
            }
        }
        third = null;
    }

    @Override
    public void reset() {
        this.third = new HashSet<>();
    }

    @Override
    public void trackItem(Item item) {
        ((Set) third).add(item);
    }

    @Override
    public void removeItem(Item item) {
        ((Set) third).remove(item);
    }

    @Override
    public void setListener(m_2 predicate) {
        first = predicate;
    }

    @Override
    public void addItem(Item item) {
        ((Set) third).add(item);
    }

    /**
     * Adds the identifying headers taken from settingsRequest. Because setHeader skips nulls, a
     * missing model or version is left out instead of being sent. The install id is requested from
     * its provider on every call.
     */
    public HttpGetRequest applyHeaders(HttpGetRequest request, SettingsRequest settingsRequest) {
        setHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.googleAppId);
        setHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        setHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.6");
        setHeader(request, "Accept", "application/json");
        setHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.deviceModel);
        setHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settingsRequest.osBuildVersion);
        setHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settingsRequest.osDisplayVersion);
        setHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((IdProvider) settingsRequest.installIdProvider).getInstallId());
        return request;
    }

    public void setHeader(HttpGetRequest request, String name, String value) {
        // A null value leaves the header absent.
        if (value != null) {
            request.headers.put(name, value);
        }
    }

    /**
     * Builds a GET for the URL in first, which the kind 7 constructor has checked is non-null,
     * with the given query parameters and fixed agent and token headers. applyHeaders adds the
     * per-request headers.
     */
    public HttpGetRequest createRequest(Map<String, String> queryParams) {
        String url = (String) first;
        HttpGetRequest request = new HttpGetRequest(url, queryParams);
        request.headers.put("User-Agent", "Crashlytics Android SDK/18.2.6");
        request.headers.put("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_DEVELOPER_TOKEN");
        return request;
    }

    /**
     * Checks the strong cache first and falls back to the weak one. A hit from either increments
     * the resource's reference count, so every non-null result carries one more reference. A null
     * key returns null without touching either cache.
     */
    public MemoryCache.Value getCached(MemoryKey key) {
        if (key == null) {
            return null;
        }
        MemoryCache.Value value = ((StrongCache) second).get(key);
        if (value == null) {
            value = ((WeakCache) third).get(key);
        }
        if (value != null) {
            ((ReferenceCounter) first).increment(value.getResource());
        }
        return value;
    }

    /**
     * A body that fails to parse is logged with the URL and the raw text, and the method returns
     * null instead of throwing.
     */
    public JSONObject parseSettingsJson(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            ((Logger) third)
                    .error(android.support.v4.media.c_2.a("Failed to parse settings JSON from ").append((String) first)
                    .toString(), e);
            ((Logger) third).verbose("Settings response " + json);
            return null;
        }
    }

    /**
     * instance is added only when instanceId is non-empty, since TextUtils.isEmpty treats null and
     * "" alike. source is sent as text, so 4 becomes "4".
     */
    public Map<String, String> buildQueryParams(SettingsRequest settingsRequest) {
        HashMap<String, String> params = new HashMap<>();
        params.put("build_version", settingsRequest.buildVersion);
        params.put("display_version", settingsRequest.displayVersion);
        params.put("source", Integer.toString(settingsRequest.source));
        String instanceId = settingsRequest.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            params.put("instance", instanceId);
        }
        return params;
    }

    /**
     * Only codes 200 to 203 are parsed. For example, 204 or 500 is logged as a warning with the
     * URL and yields null, and so does a body that fails to parse.
     */
    public JSONObject handleResponse(HttpResponse response) {
        int code = response.code;
        ((Logger) third).debug("Settings response code was: " + code);
        JSONObject object;
        if (code == 200 || code == 201 || code == 202 || code == 203) {
            object = parseSettingsJson(response.body);
        } else {
            ((Logger) third).warn(v0_2.a("Settings request failed; (status: ", code, ") from ").append((String) first).toString());
            object = null;
        }
        return object;
    }

    /**
     * An item counts as tracked when the registry index contains it, when any entry holds a
     * reference to it, or when the listener set by setListener accepts it. The tests stop at the
     * first true result.
     */
    public boolean isTracked(Item item) {
        ViewStore tracker = (ViewStore) second;
        if (tracker.registry.index.contains(item)) {
            return true;
        }
        if (hasMatchingEntry(item)) {
            return true;
        }

        m_2 listener = (m_2) first;
        return listener != null && listener.m(item);
    }

    /** Loads the implementation named in the "mockito-extensions" resources for the given type. */
    public <T> T loadPlugin(Class<T> type) {
        // Falls back to the system class loader when the thread has none.
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        if (contextClassLoader == null) {
            contextClassLoader = ClassLoader.getSystemClassLoader();
        }
        Enumeration resources;
        try {
            resources = contextClassLoader.getResources("mockito-extensions/" + type.getName());
        } catch (IOException e) {
            throw new IllegalStateException("Failed to load " + type, e);
        }
        try {
            PluginFinder finder = new PluginFinder((PluginFilter) first);
            LinkedList list = new LinkedList<>();
            while (resources.hasMoreElements()) {
                list.add(resources.nextElement());
            }
            // The finder, built on the filter in first, picks one class name from all resources
            // found; when it finds none, the method returns null.
            String className = finder.findPluginClass(list);
            if (className != null) {
                // A name equal to the alias in second is replaced by the class registered for that
                // alias in the default plugin map.
                if (className.equals((String) second)) {
                    String alias = (String) second;
                    className = (String) ((HashMap) DefaultPlugins.DEFAULT_PLUGINS).get(alias);
                }
                // The class needs an accessible no-argument constructor. Any failure in looking it
                // up, loading, instantiating or casting is rethrown as IllegalStateException.
                return type.cast(contextClassLoader.loadClass(className).newInstance());
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException("Failed to load " + type + " implementation declared in " + resources, e);
        }
    }

    /**
     * For each entry, moves into its sorted reference set at the first key at or after (item, 0),
     * and reports a match when that key's item equals this item.
     */
    public boolean hasMatchingEntry(Item item) {
        ViewStore tracker = (ViewStore) second;
        for (MutableEntry mutableEntry : tracker.entries.values()) {
            KeyReference reference = new KeyReference(item, 0);
            Iterator<Map.Entry<KeyReference, Void>> references = mutableEntry.references.entries.iteratorFrom(reference);
            if (references.hasNext() && references.next().getKey().key.equals(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Only kind 1 has its own form, which lists just the non-null uri, action and mime type;
        // every other kind uses Object.toString.
        switch (kind) {
            case 1:
                {
                    StringBuilder builder = Strings.builder("NavDeepLinkRequest", "{");
                    if ((Uri) first != null) {
                        builder.append(" uri=");
                        builder.append(String.valueOf((Uri) first));
                    }
                    if ((String) second != null) {
                        builder.append(" action=");
                        builder.append((String) second);
                    }
                    if ((String) third != null) {
                        builder.append(" mimetype=");
                        builder.append((String) third);
                    }
                    return builder.append(" }").toString();
                }
            default:
                return super.toString();
        }
    }

    public Adapter createAdapter() {
        return new Adapter(this, Mode.DEFAULT, false);
    }

    /**
     * Stores the new profile and, if asked, saves it as JSON under a fixed preferences key; a null
     * profile removes that key. The old and new profiles are then compared, and on a difference a
     * change broadcast carrying both is sent.
     */
    public void setCurrentProfile(final Profile newProfile, final boolean writeToCache) {
        Profile oldProfile = (Profile) third;
        third = newProfile;
        if (writeToCache) {
            FriendsInteractor cache = (FriendsInteractor) second;
            if (newProfile != null) {
                Checks.requireNonNull(newProfile, "profile");
                JSONObject object = new JSONObject();
                try {
                    object.put("id", newProfile.id);
                    object.put("first_name", newProfile.firstName);
                    object.put("middle_name", newProfile.middleName);
                    object.put("last_name", newProfile.lastName);
                    object.put("name", newProfile.name);
                    Uri linkUri = newProfile.linkUri;
                    if (linkUri != null) {
                        // Written only when present, so a profile without a link has no link_uri
                        // key.
                        object.put("link_uri", linkUri.toString());
                    }
                } catch (JSONException jSONException) {
                    // A JSON failure skips the save, but the field update and the broadcast check
                    // still happen.
                    object = null;
                }
                if (object != null) {
                    cache.preferences.edit().putString("com.facebook.ProfileManager.CachedProfile", object.toString()).apply();
                }
            } else {
                cache.preferences.edit().remove("com.facebook.ProfileManager.CachedProfile").apply();
            }
        }
        if (!com.facebook.internal.g_2.a(oldProfile, newProfile)) {
            Intent intent = new Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED");
            intent.putExtra("com.facebook.sdk.EXTRA_OLD_PROFILE", oldProfile);
            intent.putExtra("com.facebook.sdk.EXTRA_NEW_PROFILE", newProfile);
            ((LocalBroadcasts) first).sendBroadcast(intent);
        }
    }

    /**
     * Builds a snapshot from the kind 8 field set and the transform list. The list is an
     * unmodifiable view, not a copy, so later additions to third show through it.
     */
    public ViewSnapshot createCommitter(Committer committer) {
        Set fields = (Set) second;
        ItemSet itemSet = new ItemSet(fields);
        List transforms = Collections.unmodifiableList((ArrayList) third);
        return new ViewSnapshot(committer, itemSet, transforms, 1);
    }

    public AppServices(String message, StatusCode statusCode, Throwable cause) {
        kind = 10;
        this.first = message;
        this.second = statusCode;
        this.third = cause;
    }

    public AppServices(CallTarget target, List arguments, AppServices parent) {
        kind = 11;
        this.first = target;
        this.second = arguments;
        this.third = parent;
    }

    public AppServices(ResourcePool pool, ReferenceCounter referenceCounter, CacheLogger logger) {
        kind = 4;
        this.first = pool;
        this.second = referenceCounter;
        this.third = logger;
    }

    /** Fills in defaults for the arguments whose bits are set in mask. */
    public AppServices(String message, StatusCode statusCode, Throwable cause, int mask) {
        // For example, mask 5 sets bits 1 and 4, which gives a null message and a fresh Throwable
        // and keeps the given statusCode.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? StatusCode.Unknown : statusCode, (mask & 4) != 0 ? new Throwable() : cause);
    }

    public AppServices(ScopeOwner owner, ExecutionContext executionContext) {
        kind = 12;
        this.first = owner;
        this.second = executionContext;
        // Starts with an empty concurrent map.
        this.third = new ConcurrentHashMap<>();
    }

    public AppServices(PluginFilter filter, String alias, DefaultPlugins defaultPlugins) {
        kind = 13;
        this.first = filter;
        this.second = alias;
        this.third = defaultPlugins;
    }

    public AppServices(ViewStore store) {
        kind = 9;
        // first stays null until setListener, so isTracked skips the listener test. third stays
        // null until reset.
        this.second = store;
    }

    public AppServices(LocalBroadcasts localBroadcasts, FriendsInteractor profileCache) {
        kind = 0;
        // Both are required; third, the current profile, starts as null.
        Checks.requireNonNull(localBroadcasts, "localBroadcastManager");
        Checks.requireNonNull(profileCache, "profileCache");
        this.first = localBroadcasts;
        this.second = profileCache;
    }

    public AppServices(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 callback, RecyclerView recyclerView) {
        kind = 3;
        this.first = viewPager;
        this.second = callback;
        this.third = recyclerView;
    }

    public AppServices(Uri uri, String action, String mimeType) {
        kind = 1;
        this.first = uri;
        this.second = action;
        this.third = mimeType;
    }

    public AppServices(Intent intent) {
        // Takes the intent's data, action and type as the kind 1 uri, action and mime type.
        this(intent.getData(), intent.getAction(), intent.getType());
    }

    public AppServices(int kind) {
        this.kind = kind;
        // Every kind except 6 gets a lock, a state flow starting at INITIAL and an event queue.
        // Kind 6 instead gets two UserIdHolder objects whose second arguments are 1024 and 8192.
        if (kind != 6) {
            first = new ReentrantLock();
            LoadState defaultState = LoadState.DEFAULT;
            second = StateFlows.of(LoadState.INITIAL);
            third = new EventQueue<>();
            return;
        }
        first = null;
        second = new UserIdHolder(64, 1024);
        third = new UserIdHolder(64, 8192);
    }

    public AppServices(String url, RequestFactory requestFactory) {
        this(url, requestFactory, Logger.DEFAULT);
    }

    public AppServices(String url, RequestFactory requestFactory, Logger logger) {
        kind = 7;
        // url is required because createRequest and the log messages read it from first.
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        third = logger;
        second = requestFactory;
        this.first = url;
    }

    public AppServices(ListenerSource source) {
        kind = 8;
        this.first = source;
        // These start empty and are the field set and the transform list that createCommitter
        // reads.
        this.second = new HashSet<>();
        this.third = new ArrayList<>();
    }

    @Override
    public long getTimeToLiveMillis() {
        return -1L;
    }
}
