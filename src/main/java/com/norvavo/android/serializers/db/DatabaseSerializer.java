package com.norvavo.android.serializers.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.norvavo.android.model.BaseModel;

/**
 * Converts one kind of model to the column values of its table and back from a cursor row.
 */
public interface DatabaseSerializer<T extends BaseModel> {

    T fromDatabase(Cursor cursor);

    ContentValues toDatabase(T model);

    /**
     * Picks the serializer for a model type.
     */
    class Factory {
        private Factory() {
        }

        /**
         * A new serializer on each call; the serializers hold no state.
         */
        @SuppressWarnings("unchecked")
        public static <T extends BaseModel> DatabaseSerializer<T> getSerializer(BaseModel.Type type) {
            switch (type) {
                case BUG:
                    return (DatabaseSerializer<T>) new BugDatabaseSerializer();
                case CONDITION:
                    return (DatabaseSerializer<T>) new ConditionDatabaseSerializer();
                case CRASH:
                    return (DatabaseSerializer<T>) new CrashDatabaseSerializer();
                case FEEDBACK:
                    return (DatabaseSerializer<T>) new FeedbackDatabaseSerializer();
                case ATTACHMENT:
                    return (DatabaseSerializer<T>) new ImageAttachmentDatabaseSerializer();
                case LOG:
                    return (DatabaseSerializer<T>) new LogDatabaseSerializer();
                case SESSION:
                    return (DatabaseSerializer<T>) new SessionDatabaseSerializer();
                case PACKET:
                    return (DatabaseSerializer<T>) new PacketDatabaseSerializer();
                default:
                    throw new IllegalArgumentException("No database serializer for " + type);
            }
        }
    }
}
