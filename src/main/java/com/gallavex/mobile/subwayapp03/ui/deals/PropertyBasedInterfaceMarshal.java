/*
 * A Gson adapter that writes a value's concrete class name next to its fields, so a value declared
 * as a base or interface type can be rebuilt as the same subclass. createGson registers it only
 * for the class passed in.
 */
package com.gallavex.mobile.subwayapp03.ui.deals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.util.SimpleDateFormatExclusion;

public class PropertyBasedInterfaceMarshal implements JsonSerializer<Object>, JsonDeserializer<Object> {

    public static Gson createGson(Class<?> interfaceClass) {
        return new GsonBuilder().addDeserializationExclusionStrategy(new SimpleDateFormatExclusion()).registerTypeAdapter(interfaceClass, new PropertyBasedInterfaceMarshal()).create();
    }

    @Override
    public Object deserialize(JsonElement je, Type t, JsonDeserializationContext context) throws JsonParseException {
        // A JSON object without CLASS_META_KEY makes get return null, so this line throws
        // NullPointerException. A non-object element makes getAsJsonObject throw
        // IllegalStateException.
        String className = je.getAsJsonObject().get("CLASS_META_KEY").getAsString();
        try {
            // Loads the class without initializing it, then rejects any class not assignable to
            // the requested type before Gson fills the object.
            Class<?> clazz = Class.forName(className, false, PropertyBasedInterfaceMarshal.class.getClassLoader());
            if (t instanceof Class && !((Class<?>) t).isAssignableFrom(clazz)) {
                throw new JsonParseException("Type " + className + " is not assignable to " + t);
            }
            return context.deserialize(je, clazz);
        } catch (ClassNotFoundException ex) {
            throw new JsonParseException(ex);
        }
    }

    @Override
    public JsonElement serialize(Object src, Type t, JsonSerializationContext context) {
        // Serializing as the runtime class keeps Gson from calling this adapter again, as long as
        // that class differs from the registered one.
        JsonElement jsonObj = context.serialize(src, src.getClass());
        // The binary name is the one Class.forName expects, so nested classes round-trip as well.
        jsonObj.getAsJsonObject().addProperty("CLASS_META_KEY", src.getClass().getName());
        return jsonObj;
    }

}
