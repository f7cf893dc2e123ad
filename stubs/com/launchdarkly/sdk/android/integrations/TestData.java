// Stand-in for the LaunchDarkly Android client SDK: a data source whose flag values the app or a test gives
// (flag(key).variation(...) then update(...)); the client it is plugged into answers with them.
package com.launchdarkly.sdk.android.integrations;

import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LDClient;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TestData {
    private final Map<String, LDValue> values = new ConcurrentHashMap<>();
    private volatile LDClient client;

    private TestData() {}

    public static TestData dataSource() {
        return new TestData();
    }

    public FlagBuilder flag(String key) {
        return new FlagBuilder(key);
    }

    public TestData update(FlagBuilder flag) {
        values.put(flag.key, flag.value);
        push(flag.key, flag.value);
        return this;
    }

    /** Called by the client it is plugged into: every value given so far goes to that client. */
    public void attach(LDClient client) {
        this.client = client;
        for (Map.Entry<String, LDValue> entry : values.entrySet()) {
            push(entry.getKey(), entry.getValue());
        }
    }

    private void push(String key, LDValue value) {
        LDClient target = client;
        if (target == null) {
            return;
        }
        try {
            Method putFlag = LDClient.class.getDeclaredMethod("putFlag", String.class, LDValue.class);
            putFlag.setAccessible(true);
            putFlag.invoke(target, key, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class FlagBuilder {
        private final String key;
        private LDValue value = LDValue.ofNull();

        FlagBuilder(String key) {
            this.key = key;
        }

        public FlagBuilder variation(boolean value) {
            this.value = LDValue.of(value);
            return this;
        }

        public FlagBuilder variation(String value) {
            this.value = LDValue.of(value);
            return this;
        }

        public FlagBuilder variation(LDValue value) {
            this.value = value == null ? LDValue.ofNull() : value;
            return this;
        }
    }
}
