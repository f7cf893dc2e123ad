/*
 * Presents a Cursor as an Iterable of models, deserializing each row with the serializer picked
 * for the given type. The caller must call close when done.
 */
package com.norvavo.android.serializers.db;

import android.database.Cursor;

import com.norvavo.android.model.BaseModel;

import java.util.Iterator;

public class CursorCollection<T extends BaseModel> implements Iterable<T> {
    Cursor cursor;
    DatabaseSerializer<T> databaseSerializer;

    public CursorCollection(Cursor cursor, BaseModel.Type type) {
        this.cursor = cursor;
        this.databaseSerializer = DatabaseSerializer.Factory.getSerializer(type);
    }

    public void close() {
        cursor.close();
    }

    public int getCount() {
        return this.cursor.getCount();
    }

    public boolean isEmpty() {
        return this.cursor.getCount() == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return new CursorIterator();
    }

    /**
     * Every iterator shares the single cursor and rewinds it to the first row. Two iterations at
     * once move each other's position.
     */
    public class CursorIterator implements Iterator<T> {
        public CursorIterator() {
            cursor.moveToFirst();
        }

        @Override
        public boolean hasNext() {
            // An empty cursor counts as after-last, so iteration yields nothing.
            return !cursor.isAfterLast();
        }

        @Override
        public T next() {
            // Reads the current row, then advances, so hasNext reflects the next row.
            T event = databaseSerializer.fromDatabase(cursor);
            cursor.moveToNext();
            return event;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Can't remove from cursor");
        }
    };
}
