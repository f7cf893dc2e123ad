/*
 * Holds a test cycle's id and name, parsed from a JSON array of objects.
 */
package com.norvavo.android.session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestCycle {
	final long id;
	final String name;

	public TestCycle(long id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public static List<TestCycle> fromJsonArray(JSONArray json) {
		List<TestCycle> result = new ArrayList<TestCycle>();
		// A null array yields an empty list rather than an exception.
		if (json == null) {
			return result;
		}
		for (int i = 0; i < json.length(); i++) {
			JSONObject obj;
			try {
				obj = json.getJSONObject(i);
				// An element that is not an object, or lacks an integer id or a string name,
				// throws JSONException. That element is skipped, and parsing goes on with the next
				// one.
				result.add(new TestCycle(obj.getInt("id"), obj.getString("name")));
			} catch (JSONException e) {

			}
		}

		return result;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isValid() {
		// Only a positive id counts as valid, so 0 and negative ids are rejected.
		if (id > 0) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		return "TestCycle [id=" + id + ", name=" + name + "]";
	}

}
