/*
 * Collects a snapshot of device and runtime state into one root JSONObject. The constructor
 * creates the empty root and runs injection, which fills preferencesStore before acquire needs it.
 * acquire runs the fetch steps in a fixed order, and each step writes one top-level key: device,
 * os, nfc, audio, cpu, memory, storage, environment and locale. toJson returns that same root
 * object, so it holds data only after acquire has run, and a second acquire writes the same keys
 * into it again.
 */
package com.norvavo.android.conditions.system;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.conditions.audio.AudioCondition;
import com.norvavo.android.conditions.nfc.NfcCondition;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.util.Files;
import com.norvavo.android.util.PreferencesStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.json.JSONObject;

public class SystemCondition implements ConditionModel
{
    private static final String TAG = SystemCondition.class.getSimpleName();

    /**
     * Created once per instance in the constructor and handed out by toJson as the live object.
     */
    JSONObject systemConditionJson;

    Context context;

    /**
     * Filled by the injection call in the constructor; fetchDeviceData reads the device id from
     * it.
     */
    PreferencesStore preferencesStore;

    public SystemCondition(Context applicationContext)
    {
        systemConditionJson = new JSONObject();

        this.context = applicationContext;

        // Must run before acquire, since the device step calls preferencesStore and nothing else
        // assigns it.
        DaggerInjector.get().inject(this);
    }

    @Override
    public void acquire()
    {
        fetchSystemConditionInfo();
    }

    @Override
    public JSONObject toJson()
    {
        return systemConditionJson;
    }

    private void fetchSystemConditionInfo()
    {
        fetchDeviceData();
        fetchOperatingSystemVersion();
        fetchNfcCondition();
        fetchAudioCondition();
        fetchCpuString();
        fetchMemoryState();
        fetchStorageState();
        fetchEnvironment();
        fetchLocale();
    }

    private void fetchDeviceData()
    {
        JSONObject deviceJson = new JSONObject();
        // The nested object is put into the root first and then filled with the model and the
        // device id.
        JsonUtils.safePut(systemConditionJson, "device", deviceJson);
        JsonUtils.safePut(deviceJson, "model", Build.MODEL);

        JsonUtils.safePut(deviceJson, "id", preferencesStore.getDeviceId());
    }

    private void fetchOperatingSystemVersion()
    {
        JSONObject osJson = new JSONObject();
        JsonUtils.safePut(systemConditionJson, "os", osJson);
        JsonUtils.safePut(osJson, "name", "Android");
        JsonUtils.safePut(osJson, "version", Build.VERSION.SDK_INT);
        // Combines release name, codename and incremental build into one string shaped "RELEASE
        // CODENAME (INCREMENTAL)", next to the numeric SDK level stored under version.
        JsonUtils.safePut(osJson, "info",
                String.format("%s %s (%s)", Build.VERSION.RELEASE,
                        Build.VERSION.CODENAME, Build.VERSION.INCREMENTAL));
    }

    private void fetchNfcCondition()
    {
        // The NFC and audio steps follow the same pattern: build the sub-condition with no
        // arguments, acquire it, then nest its toJson result under its own key.
        NfcCondition nfcCondition = new NfcCondition();
        nfcCondition.acquire();
        JsonUtils.safePut(systemConditionJson, "nfc", nfcCondition.toJson());
    }

    private void fetchAudioCondition()
    {
        AudioCondition audioCondition = new AudioCondition();
        audioCondition.acquire();
        JsonUtils.safePut(systemConditionJson, "audio", audioCondition.toJson());
    }

    private void fetchCpuString()
    {
        // The CPU string is built from the key/value map that Files.readMap returns for
        // /proc/cpuinfo.
        Map<String, String> cpuMap = Files.readMap(new File("/proc/cpuinfo"));

        String cpuString = processCpuMap(cpuMap);

        JsonUtils.safePut(systemConditionJson, "cpu", cpuString);
    }

    /**
     * Process the CPU map, fetching out interesting fields, and create a
     * human-readable String out of them.
     *
     * @param map the cpu info map
     * @return a human-readable String derived from the values in the map
     */
    private String processCpuMap(Map<String, String> map)
    {
        final StringBuilder sb = new StringBuilder();
        String blob;

        // Each of the four fields tries one key name and, if it is absent or empty, an alternative
        // key for the same kind of value; empty results are skipped.
        blob = map.get("Processor");
        if (TextUtils.isEmpty(blob))
        {
            blob = map.get("model name");
        }
        if (!TextUtils.isEmpty(blob))
        {
            sb.append(blob);
        }

        // Fields after the first are prefixed with "; ", so a missing processor name leaves a
        // leading separator that is stripped at the end.
        blob = map.get("Hardware");
        if (TextUtils.isEmpty(blob))
        {
            blob = map.get("vendor_id");
        }
        if (!TextUtils.isEmpty(blob))
        {
            sb.append("; ").append(blob);
        }

        blob = map.get("Features");
        if (TextUtils.isEmpty(blob))
        {
            blob = map.get("flags");
        }
        if (!TextUtils.isEmpty(blob))
        {
            sb.append("; ").append(blob);
        }

        blob = map.get("BogoMIPS");
        if (TextUtils.isEmpty(blob))
        {
            blob = map.get("bogomips");
        }
        if (!TextUtils.isEmpty(blob))
        {
            sb.append("; ").append(blob).append(" bogoMIPS");
        }

        blob = sb.toString();
        // Example: with only Hardware "X" and bogomips "38.40", the builder holds "; X; 38.40
        // bogoMIPS" and the result is "X; 38.40 bogoMIPS"; with none of the keys present the
        // result is an empty string.
        if (blob.startsWith("; "))
        {
            blob = blob.substring(2);
        }

        return blob;
    }

    private void fetchMemoryState()
    {
        // Memory figures come from two sources: total and free are the raw text values from
        // /proc/meminfo, while available and low-threshold are byte counts from
        // ActivityManager.MemoryInfo.
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        final Map<String, String> sysMemInfo = Files.readMap(new File("/proc/meminfo"));

        final JSONObject json = new JSONObject();
        JsonUtils.safePut(systemConditionJson, "memory", json);

        JsonUtils.safePut(json, "total", sysMemInfo.get("MemTotal"));
        JsonUtils.safePut(json, "free", sysMemInfo.get("MemFree"));
        JsonUtils.safePut(json, "available", memoryInfo.availMem);
        JsonUtils.safePut(json, "is-low", memoryInfo.lowMemory);
        JsonUtils.safePut(json, "low-threshold", memoryInfo.threshold);
        // getMemoryClass reports the per-app heap limit in megabytes.
        JsonUtils.safePut(json, "class", activityManager.getMemoryClass());

        // isLowRamDevice() is looked up by reflection; any failure leaves the field out.
        try
        {
            Method method = ActivityManager.class.getMethod("isLowRamDevice");
            // isLowRamDevice is an instance method, so it is invoked on the activity manager.
            Boolean isLowRam = (Boolean) method.invoke(activityManager);

            JsonUtils.safePut(json, "is-low-ram-device", isLowRam.booleanValue());
        }
        catch (Throwable th)
        {
        }
    }

    private void fetchStorageState()
    {
        JSONObject storageJson = new JSONObject();
        JsonUtils.safePut(systemConditionJson, "storage", storageJson);

        // Internal storage is always measured at /data; external storage is measured only when its
        // state is MEDIA_MOUNTED, so otherwise the external key is left out.
        fetchStorageState("internal", "/data", storageJson);

        // Fetch the external storage status, if any external storage is present
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            fetchStorageState("external", Environment.getExternalStorageDirectory().getAbsolutePath(), storageJson);
        }
    }

    /**
     *
     * @param type Such as "internal", "external"
     * @param target internal: /data   external: Environment.getExternalStorageDirectory().getAbsolutePath()
     * @param json the JSONObject to place the storage result
     */
    private void fetchStorageState(String type, String target, JSONObject json)
    {
        try
        {
            // The object for this storage type is attached before StatFs runs; when StatFs throws,
            // the catch only logs, and the type holds whatever was written before the failure.
            JSONObject tempJson = new JSONObject();
            JsonUtils.safePut(json, type, tempJson);

            StatFs statFs = new StatFs(target);
            // The cast to long comes before the multiply so the product cannot overflow int:
            // 4,000,000 blocks of 4096 bytes is 16,384,000,000, far above 2,147,483,647.
            long capacity = (long) statFs.getBlockCount() * statFs.getBlockSize();
            // Free space counts only the blocks that getAvailableBlocks reports as available to
            // applications.
            long freeSpace = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();
            JsonUtils.safePut(tempJson, "capacity", capacity);
            JsonUtils.safePut(tempJson, "free", freeSpace);
        }
        catch (Exception e)
        {
            LibLog.log(TAG, "statfs failed - unable to get storage information");
        }
    }

    /**
     * Builds the environment object completely and then attaches it under "environment", so a call
     * outside acquire also writes into the root.
     */
    public void fetchEnvironment()
    {
        JSONObject environmentJson = new JSONObject();

        fetchUuid(environmentJson);
        fetchEnvironmentVariables(environmentJson);
        fetchEnvironmentProperties(environmentJson);

        JsonUtils.safePut(systemConditionJson, "environment", environmentJson);
    }

    private void fetchUuid(JSONObject json)
    {
        // Fallback input for the hash: when the manifest cannot be read, every such install
        // produces the digest of this single byte.
        byte[] manifestBytes = {
                'a'
        };

        JarFile jarFile = null;
        InputStream is = null;
        try
        {
            // sourceDir is the path of the installed APK, which is opened as a jar to reach its
            // manifest entry.
            String apkPath = context.getApplicationInfo().sourceDir;

            jarFile = new JarFile(apkPath);
            // A missing manifest entry is turned into an IOException here; only IOException is
            // caught, so other failures propagate out of acquire.
            ZipEntry entry = jarFile.getEntry("META-INF/MANIFEST.MF");
            if (entry == null)
            {
                throw new IOException("META-INF/MANIFEST.MF not found");
            }

            is = jarFile.getInputStream(entry);

            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Copies the manifest in 16 KB chunks until read returns -1, so the manifest can be
            // any size.
            final byte[] buffer = new byte[16384];
            int read;
            while ((read = is.read(buffer, 0, buffer.length)) != -1)
            {
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();

            manifestBytes = byteArrayOutputStream.toByteArray();
        }
        catch (IOException e)
        {
            // fall back to the default bytes
        }
        finally
        {
            // Closes both the jar and its entry stream; a close failure is printed and not passed
            // on.
            try
            {
                if (jarFile != null)
                {
                    jarFile.close();
                }

                if (is != null)
                {
                    is.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        MessageDigest md = null;
        try
        {
            // SHA-256 of the manifest bytes gives a value that is the same for every install of
            // the same APK, because the manifest comes from the package.
            md = MessageDigest.getInstance("SHA-256");
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        md.reset();

        byte[] digestBytes = md.digest(manifestBytes);
        // BigInteger(1, ...) reads the digest as a positive number and drops leading zero bytes;
        // the width of 64 (32 bytes times 2) restores them, so a digest starting 0x00 0x1F still
        // prints as "001F..." in uppercase hex.
        String hex = String.format("%0" + (digestBytes.length * 2) + "X", new BigInteger(1,
                digestBytes));

        JsonUtils.safePut(json, "uuid", hex);
    }

    private void fetchEnvironmentVariables(JSONObject json)
    {
        JSONObject variablesJson = new JSONObject();
        // Copies every environment variable as a string pair under "variables".
        for (Map.Entry<String, String> var : System.getenv().entrySet())
        {
            JsonUtils.safePut(variablesJson, var.getKey(), var.getValue());
        }

        JsonUtils.safePut(json, "variables", variablesJson);
    }

    private void fetchEnvironmentProperties(JSONObject json)
    {
        Properties properties = System.getProperties();
        if (properties != null)
        {
            JSONObject propertiesJson = new JSONObject();
            for (Map.Entry<Object, Object> entry : properties.entrySet())
            {
                // Keys and values are converted with toString, so non-string property entries are
                // stored as text.
                JsonUtils.safePut(propertiesJson, entry.getKey().toString(), entry.getValue()
                        .toString());
            }
            JsonUtils.safePut(json, "properties", propertiesJson);
        }
    }

    private void fetchLocale()
    {
        // getDisplayName names the locale in the default locale's language, for example "English
        // (United States)" for en_US.
        String locale = Locale.getDefault().getDisplayName();

        JsonUtils.safePut(systemConditionJson, "locale", locale);
    }
}
