/*
 * Implements LabelDao on a RoomDatabase by mapping Label objects to and from the Label table. The
 * constructor prepares an insertion adapter and a reusable delete statement once. Each write
 * method wraps them in its own transaction, and the read builds Label objects from a cursor. The
 * labels_locals field is stored as a string and converted through LabelsLocalConverter in both
 * directions.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.converters.LabelsLocalConverter;
import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;

public final class LabelDao_Impl implements LabelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

  private final LabelsLocalConverter __labelsLocalConverter = new LabelsLocalConverter();

  private final SharedSQLiteStatement __preparedStmtOfDropLables;

  public LabelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes a conflicting row and inserts the new one instead of failing.
    this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Label` (`screen_id`,`screen_name`,`labels_locals`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        if (value.getScreen_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getScreen_id());
        }
        if (value.getScreen_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getScreen_name());
        }
        final String _tmp = __labelsLocalConverter.fromLabelsLocal(value.getLabels_locals());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // A shared statement compiles the DELETE once and hands it out through acquire and release.
    this.__preparedStmtOfDropLables = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Label";
        return _query;
      }
    };
  }

  @Override
  public Long insertLabel(final Label label) {
    // Throws if a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; setTransactionSuccessful must run before
      // endTransaction or the insert is rolled back.
      final Long _result = __insertionAdapterOfLabel.insertAndReturnId(label);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLabel(final List<Label> labels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All labels are written in one transaction, so an exception partway through leaves none of
      // them saved.
      __insertionAdapterOfLabel.insert(labels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dropLables() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDropLables.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next call can reuse the statement.
      __preparedStmtOfDropLables.release(_stmt);
    }
  }

  @Override
  public List<Label> fetchLabels() {
    final String _sql = "SELECT * FROM Label";
    // Takes zero bound arguments; the pooled query object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name and throw if a column is missing, so the mapping
      // does not depend on the table's column order.
      final int _cursorIndexOfScreenId = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_id");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screen_name");
      final int _cursorIndexOfLabelsLocals = CursorUtil.getColumnIndexOrThrow(_cursor, "labels_locals");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<Label> _result = new ArrayList<Label>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Label _item;
        _item = new Label();
        final String _tmpScreen_id;
        _tmpScreen_id = _cursor.getString(_cursorIndexOfScreenId);
        _item.setScreen_id(_tmpScreen_id);
        final String _tmpScreen_name;
        _tmpScreen_name = _cursor.getString(_cursorIndexOfScreenName);
        _item.setScreen_name(_tmpScreen_name);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfLabelsLocals);
        // Turns the stored string back into the locals value, the reverse of fromLabelsLocal in
        // bind.
        _item.setLabels_locals(__labelsLocalConverter.fromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
