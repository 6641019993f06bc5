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
        assertEquals(dbc.getBaseName(), rs.getString(1));
        dbc.closeConnection();
        assertTrue(dbc.getConnection().isClosed());
    }

    @Test(expected = SQLException.class)
    public void aWrongPasswordIsRefused() throws SQLException {
        TestSettings.connection("not-the-password").openConnection();
    }
}
