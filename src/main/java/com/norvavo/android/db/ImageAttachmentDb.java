/*
 * Defines the IMAGES table for screenshot attachments and queries it. Two queries return open,
 * cursor-backed collections of rows that either still lack a merged path or already hold an upload
 * URL, at most QUERY_LIMIT rows each. queryForIssue reads every row of one issue into a list and
 * closes its cursor.
 */
package com.norvavo.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvavo.android.model.BaseModel;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.serializers.db.CursorCollection;
import com.norvavo.android.serializers.db.DatabaseSerializer;

import com.squareup.phrase.Phrase;

import java.util.ArrayList;
import java.util.List;

public class ImageAttachmentDb {
    /**
     * Caps merge and upload batches at 50 rows per query; rows beyond the cap wait for a later
     * call.
     */
    static final int QUERY_LIMIT = 50;

    public interface Contract {
        String TABLE_NAME = "IMAGES";
        /**
         * Refers to SQLite's implicit rowid; the table declares no key of its own, and SELECT *
         * omits rowid, so each query lists it explicitly.
         */
        String ID = "rowid";
        String ISSUE_ID = "issue_id";
        String SCREENSHOT_PATH = "screenshot_path";
        String OVERLAY_PATH = "overlay_path";
        String ISSUE_TYPE = "type";
        String MERGED_PATH = "merged_path";
        String UPLOAD_URL = "upload_url";

        /**
         * Every column is TEXT, including the type column, which is created last.
         */
        String CREATE_TABLE = String.format("CREATE TABLE %s (%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT)", TABLE_NAME, ISSUE_ID,
                SCREENSHOT_PATH, OVERLAY_PATH, MERGED_PATH, UPLOAD_URL, ISSUE_TYPE);
        String QUERY_ALL = "SELECT " + ID + ", * FROM " + TABLE_NAME + " LIMIT " + QUERY_LIMIT + ";";
    }

    /**
     * Consumes the cursor from its current position to the end, one model per row, and closes it,
     * so the cursor cannot be reused after this call.
     */
    public static List<ImageAttachmentModel> cursorToList(Cursor cursor) {
        ArrayList<ImageAttachmentModel> imageAttachments = new ArrayList<ImageAttachmentModel>();
        DatabaseSerializer serializer = DatabaseSerializer.Factory.getSerializer(BaseModel.Type.ATTACHMENT);
        while (cursor.moveToNext()) {
            ImageAttachmentModel imageAttachment = (ImageAttachmentModel) serializer.fromDatabase(cursor);
            imageAttachments.add(imageAttachment);
        }
        cursor.close();
        return imageAttachments;
    }

    public static CursorCollection<ImageAttachmentModel> queryForAttachmentsToMerge(SQLiteDatabase dbHelper) {
        Phrase builder = Phrase.from("SELECT    {id},    * FROM    {images} WHERE    {merged_path} IS NULL LIMIT ?");
        builder.put("id", Contract.ID);
        builder.put("images", Contract.TABLE_NAME);
        builder.put("merged_path", Contract.MERGED_PATH);
        String query = builder.format().toString();

        // The limit is a bound argument, so at most 50 rows come back.
        Cursor cursor = dbHelper.rawQuery(query, new String[]{String.valueOf(QUERY_LIMIT)});
        return new CursorCollection<ImageAttachmentModel>(cursor, BaseModel.Type.ATTACHMENT);
    }

    /**
     * Retrieves all attachments which have a non-null upload url.
     *
     * @param dbHelper the database.
     * @return the cursor.
     */
    public static CursorCollection<ImageAttachmentModel> queryForAttachmentsToUpload(SQLiteDatabase dbHelper) {
        // A row qualifies once Dao.setAttachmentUploadUrlForId has stored a URL for it.
        Phrase builder = Phrase.from("SELECT    {id},    * FROM    {images} WHERE    {upload_url} IS NOT NULL LIMIT ?");
        builder.put("id", Contract.ID);
        builder.put("images", Contract.TABLE_NAME);
        builder.put("upload_url", Contract.UPLOAD_URL);
        String query = builder.format().toString();

        Cursor cursor = dbHelper.rawQuery(query, new String[]{String.valueOf(QUERY_LIMIT)});
        return new CursorCollection<ImageAttachmentModel>(cursor, BaseModel.Type.ATTACHMENT);
    }

    /**
     * Queries for attachments for issue
     *
     * @param dbHelper SQLiteDatabase
     * @param issueId  Issue id
     * @return List of attachments
     */
    public static List<ImageAttachmentModel> queryForIssue(SQLiteDatabase dbHelper, String issueId) {
        Phrase builder = Phrase.from("SELECT    {id},    * FROM    {images} WHERE    {issue_id} = ?");
        builder.put("id", Contract.ID);
        builder.put("images", Contract.TABLE_NAME);
        builder.put("issue_id", Contract.ISSUE_ID);
        String query = builder.format().toString();

        // The issue id is bound as an argument, and this query has no row limit.
        Cursor cursor = dbHelper.rawQuery(query, new String[]{issueId});
        return cursorToList(cursor);
    }
}
