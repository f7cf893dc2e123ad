/*
 * Immutable bundle of everything one flag evaluation needs, passed as a single argument to
 * Transformer and ValueEvaluator implementations. Every field is final and public and each getter
 * only returns its field, so a request's references cannot change after construction.
 */
package app.flags;

import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.android.ConnectionInformation;

import config.ConfigSnapshot;
import flagsource.FlagSource;
import logging2.Logger;

public class EvaluationRequest {

    public final FlagSource source;
    public final Logger client;
    public final String key;
    public final ConnectionInformation connectionInfo;
    public final FlagListener listener;
    public final String namespace;
    public final boolean cacheEnabled;
    public final LDContext context;
    public final ResponseData selection;
    public final boolean offline;
    /**
     * Boxed, so unlike the primitive flags it can hold null as well as true or false.
     */
    public final Boolean override;
    public final ConfigSnapshot snapshot;
    public final boolean strict;

    /**
     * Shallow copy: the new request shares the same source, logger, listener, context, selection
     * and snapshot objects as the original rather than cloning them.
     */
    public EvaluationRequest(EvaluationRequest other) {
        // Arguments must follow the main constructor's order, which puts key first rather than the
        // field declaration order; swapping the two String or three boolean positions would
        // compile but mix up values.
        this(
                other.key,
                other.source,
                other.client,
                other.connectionInfo,
                other.listener,
                other.namespace,
                other.cacheEnabled,
                other.context,
                other.selection,
                other.offline,
                other.override,
                other.snapshot,
                other.strict
        );
    }

    /**
     * Stores each argument as given, with no null checks or defaults, so any reference field may
     * end up null.
     */
    public EvaluationRequest(String key, FlagSource source, Logger client, ConnectionInformation connectionInfo, FlagListener listener, String namespace, boolean cacheEnabled, LDContext context, ResponseData selection, boolean offline, Boolean override, ConfigSnapshot snapshot, boolean strict) {
        this.key = key;
        this.source = source;
        this.client = client;
        this.connectionInfo = connectionInfo;
        this.listener = listener;
        this.namespace = namespace;
        this.cacheEnabled = cacheEnabled;
        this.context = context;
        this.selection = selection;
        this.offline = offline;
        this.override = override;
        this.snapshot = snapshot;
        this.strict = strict;
    }

    public Logger getClient() {
        return client;
    }

    public ConnectionInformation getConnectionInfo() {
        return connectionInfo;
    }

    public FlagListener getListener() {
        return listener;
    }

    public String getNamespace() {
        return namespace;
    }

    public FlagSource getSource() {
        return source;
    }

    public LDContext getContext() {
        return context;
    }

    public ResponseData getSelection() {
        return selection;
    }

    public String getKey() {
        return key;
    }

    public Boolean getOverride() {
        return override;
    }

    public ConfigSnapshot getSnapshot() {
        return snapshot;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isStrict() {
        return strict;
    }
}
