/*
 * Room DAO for screen labels. Inserts replace any row whose key already exists, so saving a
 * screen's labels again overwrites the old row.
 */
package telvoto.purplebureau_hr_system_android_frontend.DataBase.Dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import telvoto.purplebureau_hr_system_android_frontend.DataBase.entities.Label;

@Dao
public interface LabelDao {
    @Query("SELECT * FROM Label")
    List<Label> fetchLabels();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insertLabel(Label label);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLabel(List<Label> labels);

    @Query("DELETE FROM Label")
    public void dropLables();
}
