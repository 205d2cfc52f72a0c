/*
 * ORMLite open helper for a database file holding a single table at schema version 1. Callers
 * reach the rows only through the DAO from getDao, which keys UserLocation rows by Long.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ralviza.jadwalsholat.model.UserLocation;

import java.sql.SQLException;

/**
 * Database of the manually saved locations. The table "userlocation_manual" is created from
 * UserLocation's annotations on the first open.
 */
public class DbHandler extends OrmLiteSqliteOpenHelper {
    public DbHandler(Context context) {
        // The null cursor factory means SQLite's default; the 1 is the schema version the platform
        // compares with the stored one to decide whether onUpgrade is called.
        super(context, "jadwalsholat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, UserLocation.class);
        } catch (SQLException e) {
            // onCreate may not throw SQLException, so a failed table creation is rethrown
            // unchecked and reaches whoever first opened the database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Throws SQLException when ORMLite cannot build the DAO for UserLocation.
     */
    public Dao<UserLocation, Long> getDao() throws SQLException {
        return getDao(UserLocation.class); // ORMLite's DaoManager caches the DAO
    }
}
