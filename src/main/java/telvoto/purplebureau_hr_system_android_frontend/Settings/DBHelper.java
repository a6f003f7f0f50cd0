package telvoto.purplebureau_hr_system_android_frontend.Settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.models.GroupMessagesDataBase;
import telvoto.purplebureau_hr_system_android_frontend.models.IndividualMessagesDataBase;

/**
 * Local queue of chat messages typed while offline, one table for group (and public) chat
 * messages and one for private messages. is_read tells the state of a queued row: "1" waits to be
 * sent (a new row starts so), "2" has been sent again by ConnectionStatus or ChatService. The
 * row id is the message's getDataBaseId().
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "chat_offline_messages.db";
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_GROUPS = "group_messages";
    private static final String TABLE_INDIVIDUAL = "individual_messages";

    private static final String COLUMN_ID = "id";
    private static final String COLUMN_GROUP_ID = "group_id";
    private static final String COLUMN_RECEIVER_ID = "receiver_id";
    private static final String COLUMN_BODY = "body";
    private static final String COLUMN_IS_READ = "is_read";

    /**
     * State of a row that still has to be sent.
     */
    private static final String PENDING = "1";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_GROUPS + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_GROUP_ID + " TEXT, "
                + COLUMN_BODY + " TEXT, "
                + COLUMN_IS_READ + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_INDIVIDUAL + " ("
                + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_RECEIVER_ID + " INTEGER, "
                + COLUMN_BODY + " TEXT, "
                + COLUMN_IS_READ + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUPS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_INDIVIDUAL);
        onCreate(db);
    }

    // region Group messages

    /**
     * Queues a group message; without a state it waits to be sent. Returns the new row id.
     */
    public long insertGroup(GroupMessagesDataBase message) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_GROUP_ID, message.getGroupId());
        values.put(COLUMN_BODY, message.getBody());
        values.put(COLUMN_IS_READ, message.getIsRead() == null ? PENDING : message.getIsRead());
        long id = getWritableDatabase().insert(TABLE_GROUPS, null, values);
        message.setDataBaseId(id);
        return id;
    }

    public List<GroupMessagesDataBase> getAllGroups() {
        List<GroupMessagesDataBase> messages = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_GROUPS, null, null, null, null, null, COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                GroupMessagesDataBase message = new GroupMessagesDataBase();
                message.setDataBaseId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
                message.setGroupId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_GROUP_ID)));
                message.setBody(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BODY)));
                message.setIsRead(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IS_READ)));
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * Rewrites the group and body of the row with the message's database id; its state is changed
     * only when the message carries one.
     */
    public int updateGroups(GroupMessagesDataBase message) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_GROUP_ID, message.getGroupId());
        values.put(COLUMN_BODY, message.getBody());
        if (message.getIsRead() != null) {
            values.put(COLUMN_IS_READ, message.getIsRead());
        }
        return getWritableDatabase().update(TABLE_GROUPS, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(message.getDataBaseId())});
    }

    /**
     * Sets the state of the row with the message's database id ("1" to send, "2" sent).
     */
    public int updateReadGroups(GroupMessagesDataBase message, String isRead) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_READ, isRead);
        message.setIsRead(isRead);
        return getWritableDatabase().update(TABLE_GROUPS, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(message.getDataBaseId())});
    }

    // endregion Group messages

    // region Individual messages

    /**
     * Queues a private message; without a state it waits to be sent. Returns the new row id.
     */
    public long insertIndividual(IndividualMessagesDataBase message) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_RECEIVER_ID, message.getReceiverId());
        values.put(COLUMN_BODY, message.getBody());
        values.put(COLUMN_IS_READ, message.getIsRead() == null ? PENDING : message.getIsRead());
        long id = getWritableDatabase().insert(TABLE_INDIVIDUAL, null, values);
        message.setDataBaseId(id);
        return id;
    }

    public List<IndividualMessagesDataBase> getAllIndividual() {
        List<IndividualMessagesDataBase> messages = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_INDIVIDUAL, null, null, null, null, null, COLUMN_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                IndividualMessagesDataBase message = new IndividualMessagesDataBase();
                message.setDataBaseId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
                message.setReceiverId(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_RECEIVER_ID)));
                message.setBody(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BODY)));
                message.setIsRead(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_IS_READ)));
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    /**
     * Rewrites the receiver and body of the row with the message's database id; its state is
     * changed only when the message carries one.
     */
    public int updateIndividual(IndividualMessagesDataBase message) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_RECEIVER_ID, message.getReceiverId());
        values.put(COLUMN_BODY, message.getBody());
        if (message.getIsRead() != null) {
            values.put(COLUMN_IS_READ, message.getIsRead());
        }
        return getWritableDatabase().update(TABLE_INDIVIDUAL, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(message.getDataBaseId())});
    }

    /**
     * Sets the state of the row with the message's database id ("1" to send, "2" sent).
     */
    public int updateIsReadInd(IndividualMessagesDataBase message, String isRead) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_IS_READ, isRead);
        message.setIsRead(isRead);
        return getWritableDatabase().update(TABLE_INDIVIDUAL, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(message.getDataBaseId())});
    }

    // endregion Individual messages
}
