package app.json;

import com.google.gson.Gson;

/**
 * Provides an application wide Gson instance.
 */
public abstract class JsonProvider {

  /**
   * One shared instance, created when the class loads.
   */
  public static final Gson gson = new Gson();

  public static Gson getGson() {
    return gson;
  }

}
