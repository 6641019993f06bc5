/*
 * Checks DataBaseConnection against a live server in three ways. An opened connection must reach
 * the configured database and then close. A user name and password containing URL-reserved
 * characters must arrive unchanged through both constructors. A wrong password must make
 * openConnection throw SQLException.
 */
package BrilaVo.DataBaseConnection;

import static org.junit.Assert.*;

import BrilaVo.TestSettings;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class DataBaseConnectionTest {

    @Test
    public void opensUsesAndClosesAConnection() throws SQLException {
        DataBaseConnection dbc = TestSettings.openConnection();
        ResultSet rs = dbc.getConnection().createStatement().executeQuery("select database()");
        assertTrue(rs.next());
        // select database() returns the schema the session uses, which must equal the configured
        // base name.
        assertEquals(dbc.getBaseName(), rs.getString(1));
        dbc.closeConnection();
        assertTrue(dbc.getConnection().isClosed());
    }

    @Test
    public void reservedUrlCharactersInTheUserAndPasswordAreKept() throws SQLException {
        // The account .ci/run makes for this test.
        String host = TestSettings.setting("DB_HOST", "127.0.0.1");
        int port = Integer.parseInt(TestSettings.setting("DB_PORT", "3306"));
        // One connection is built with a database name and one without. Both use an account whose
        // name and password contain &, =, ? and #.
        DataBaseConnection[] all = { new DataBaseConnection(host, port, TestSettings.setting("DB_NAME", "wordnet_similarity"),
                "sem&sim", "sem=sim?#1"), new DataBaseConnection(host, port, "sem&sim", "sem=sim?#1") };
        for (DataBaseConnection dbc : all) {
            dbc.openConnection();
            ResultSet rs = dbc.getConnection().createStatement().executeQuery("select current_user()");
            assertTrue(rs.next());
            // current_user() returns user@host, so the prefix shows the user name reached the
            // server intact.
            assertTrue(rs.getString(1).startsWith("sem&sim@"));
            dbc.closeConnection();
        }
    }

    @Test(expected = SQLException.class)
    public void aWrongPasswordIsRefused() throws SQLException {
        TestSettings.connection("not-the-password").openConnection();
    }
}
