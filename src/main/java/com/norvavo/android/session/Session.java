/*
 * Tracks one recording session: its key, its user and the models stored for upload. The
 * constructor injects its collaborators and starts with a random local key marked by the local
 * prefix. As models are stored, triggerUploadIfNeeded counts their weight. When enough weight
 * builds up or enough time passes, switchToOnlineMode runs on the network executor. That step logs
 * in with the stored credentials to swap the local key for a server key. It then flushes stored
 * packets and notifies plugins.
 */
package com.norvavo.android.session;

import android.text.TextUtils;

import com.norvavo.android.auth.AuthStorage;
import com.norvavo.android.db.DbInterface;
import com.norvavo.android.executors.NetworkExecutor;
import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.inject.PluginInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ConditionModel;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.ApiResponseCache;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;
import com.norvavo.android.protocol.model.Bootstrap;
import com.norvavo.android.protocol.model.BootstrapConfiguration;
import com.norvavo.android.protocol.model.Permission;
import com.norvavo.android.protocol.packet.PacketUploader;
import com.norvavo.android.util.Strings;

import org.json.JSONObject;

public class Session {
	ApiResponseCache apiResponseCache;

	PacketUploader packetUploader;

	DbInterface dao;

	AuthStorage authStorage;

    NetworkExecutor networkExecutor;

	long lastPostTime;
	long storedItemsWeight;

	String sessionKey;

	String user;

    public static final String SESSION_LOCAL_PREFIX = "$local$";

	public static Session create(String initialCondition) {
		Session session = new Session();
		// Registers the new session in the database under its freshly generated local key.
		session.dao.startNewSession(session.sessionKey, initialCondition);
		return session;
	}

	public Session() {
		super();
		// Injection has to happen first: the fields used by create and by every other method come
		// from here.
		DaggerInjector.get().inject(this);
		lastPostTime = System.currentTimeMillis();
		storedItemsWeight = 0;
		sessionKey = generateLocalSessionKey();
		user = "";
	}

    /**
     * Returns true only when a login with the stored credentials gets an OK status. In that case
     * the session key and user are replaced. An empty username, a non-OK status or an ApiException
     * all give false and change nothing.
     */
    public boolean getIdForLocalSession() {
		try {
			LoginRequest loginRequest = LoginRequest.getInstance(dao.getCurrentSession().getInitialCondition());

			if (TextUtils.isEmpty(authStorage.getUsername())) return false;

			LoginResponse loginResponse = DaggerInjector.get().getApiInterface().login(loginRequest, authStorage.getUsername(),
                    authStorage.getPassword());

			if (loginResponse.status == LoginResponse.Status.OK) {
				updateSessionInfo(loginResponse, authStorage.getUsername());
				return true;
			}
		} catch (ApiInterface.ApiException e) {

		}

		return false;
	}

	public synchronized boolean put(BaseModel m) {
		// The permission check comes before the null check, so a missing permission rejects even a
		// null model.
		Permission permission = getBootstrap().permission;
		if (!permission.canLog()) {
			return false;
		}

		if (m == null) {
			return false;
		}

		dao.put(m);
		return true;
	}

	public void putCondition(JSONObject data, BootstrapConfiguration.Filter filter) {
		// The condition is stored only when the bootstrap configuration's condition filter
		// includes the given filter.
		if (getBootstrap().getConfiguration().getConditionFilter().contains(filter)) {
			ConditionModel condition = new ConditionModel();
			condition.setData(data);
			put(condition);
		}
	}

    public void setSessionKey(String sessionKey) {
        if (TextUtils.isEmpty(sessionKey)) {
            LibLog.log("Cannot set session key to empty one");
            return;
        }

        this.sessionKey = sessionKey;
    }

	public void triggerUploadIfNeeded(BaseModel m) {

		long currentTime = System.currentTimeMillis();
		// For example, if the last post was 61000 ms ago, this is true and an upload starts
		// regardless of weight.
		boolean timeout = currentTime - lastPostTime >= 60 * 1000;

		storedItemsWeight += m.getWeight();
		// The weight is added before the test. Items of weight 20, 20 and 10 reach 50 on the third
		// one and trigger an upload. The counter is then reset to zero.
		if (timeout || storedItemsWeight >= 50) {
			LibLog.log("Packet ready to upload");
			lastPostTime = currentTime;
            switchToOnlineMode();

			storedItemsWeight = 0;
		}
	}

	public void updateSessionInfo(LoginResponse logResp, String user) {
		// The server key replaces the local one, so isLocal becomes false. The database row is
		// updated to the same key.
		sessionKey = logResp.sessionKey;
		this.user = user;
		dao.updateCurrentSessionKey(sessionKey);
	}

    public static String generateLocalSessionKey() {
        return SESSION_LOCAL_PREFIX + Strings.randomString();
    }

    public void flushPackets() {
        dao.flushPackets();
    }

	public Bootstrap getBootstrap() {
		return apiResponseCache.getBootstrap();
	}

	public String getUser() {
		return user;
	}

	public boolean hasDifferentUser(String currentUserName) {
		// The comparison ignores case, so "Bob" and "bob" count as the same user. A null name
		// counts as different.
		if (user.equalsIgnoreCase(currentUserName)) {
			return false;
		}
		return true;
	}

	public boolean hasEmptyUser() {
		return TextUtils.isEmpty(user);
	}

    public boolean isLocal() {
        // Keys made by generateLocalSessionKey carry this prefix. A key from a successful login
        // replaces them.
        return sessionKey.startsWith(SESSION_LOCAL_PREFIX);
    }

    public void switchToOnlineMode() {
        networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                LibLog.log("Switching " + sessionKey + " to ONLINE mode");
                // isLocal is checked again below because a successful login here changes the key.
                if (isLocal()) {
                    getIdForLocalSession();
                }

                Permission permission = DaggerInjector.get().getBootstrapPermission();
                // Packets are flushed only once the session holds a server key and the bootstrap
                // permission allows logging.
                if (!isLocal() && permission.canLog()) {
                    flushPackets();
                }
                if (!isLocal()) {
                    PluginInjector.get().getManager().onNetworkConnection();
                }
            }
        });
    }
}
