/*
 * Carries crash details (file, line, function and stack trace) built from JSON, a throwable or a
 * plain string. It writes them back out as JSON under the same four keys that fromJsonString
 * reads.
 */
package com.norvavo.android.common;

import android.text.TextUtils;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.util.Strings;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugInfo {

	String stacktrace = "";

	String file = "";

	int line = 0;

	String function = "";

	public DebugInfo() {
	}

	/**
	 * A missing key or a wrong type raises JSONException, and a NullPointerException during
	 * parsing is also caught; both yield an empty instance.
	 */
	public static DebugInfo fromJsonString(String debugInfo) {
		JSONObject report = null;
		try {
			report = new JSONObject(debugInfo);
			String file = report.getString("file");
			int line = report.getInt("line");
			String method = report.getString("function");
			String stacktrace = report.getString("stacktrace");
			return new DebugInfo(file, line, method, stacktrace);
		} catch (JSONException e) {
			return new DebugInfo();
		} catch (NullPointerException e) {
			return new DebugInfo();
		}
	}

	public static DebugInfo fromThrowable(Throwable lastUncaughtException) {
		if (lastUncaughtException == null) {
			return new DebugInfo();
		}

		ByteArrayOutputStream sw = new ByteArrayOutputStream();
		lastUncaughtException.printStackTrace(new PrintStream(sw));
		// File, line and function come from the top stack frame, so the throwable must carry at
		// least one frame.
		StackTraceElement traceElement = lastUncaughtException.getStackTrace()[0];
		String filename = traceElement.getFileName();
		int lineNumber = traceElement.getLineNumber();
		String method = traceElement.getClassName() + "." + traceElement.getMethodName();
		// Tabs in the printed trace are replaced by two spaces.
		String stacktrace = sw.toString().replace("\t", "  ");
		return new DebugInfo(filename, lineNumber, method, stacktrace);
	}

	/**
	 * True only for the default state; fromString results are never empty because they use line -1
	 * and placeholder names.
	 */
	public boolean isEmpty() {
		return TextUtils.isEmpty(stacktrace) && TextUtils.isEmpty(file) && TextUtils.isEmpty(function) && line == 0;
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();

		JsonUtils.safePut(json, "stacktrace", stacktrace);
		JsonUtils.safePut(json, "file", file);
		JsonUtils.safePut(json, "line", line);
		JsonUtils.safePut(json, "function", function);

		return json;
	}

	/**
	 * Each string goes through Strings.ensure before it is stored.
	 */
	public DebugInfo(String file, int line, String method, String stacktrace) {
		this.file = Strings.ensure(file);
		this.line = line;
		this.function = Strings.ensure(method);
		this.stacktrace = Strings.ensure(stacktrace);
	}

	public static DebugInfo fromString(String source) {
		return new DebugInfo("file_not_set", -1, "function_not_set", source);
	}

	/**
	 * Counts characters of the three strings and leaves the line out: "A.java" (6), "a.B.c" (5)
	 * and a 100-character trace give 111.
	 */
	public long getLength() {
		return this.stacktrace.length() + this.file.length() + this.function.length();
	}
}
