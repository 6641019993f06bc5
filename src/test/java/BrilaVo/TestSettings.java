/*
 * Supplies the tests' database and WordNet settings from environment variables, falling back to
 * defaults. Tests use openConnection for a ready connection and wordNet for the WordNet view built
 * on it.
 */
package BrilaVo;

import BrilaVo.DataBaseConnection.DataBaseConnection;
import BrilaVo.WordNetTreatment.WordNetProcessing;
import BrilaVo.WordNetTreatment.WordnetTreatmentException;

import java.sql.SQLException;

import net.sf.extjwnl.data.POS;

/**
 * The README's settings, read from the environment, with the defaults of .ci/run.
 */
public class TestSettings {

    public static String setting(String name, String def) {
        String value = System.getenv(name);
        return value == null ? def : value;
    }

    /**
     * The password is a parameter so that a test can pass a wrong one; a non-numeric DB_PORT makes
     * parseInt throw.
     */
    public static DataBaseConnection connection(String password) {
        return new DataBaseConnection(setting("DB_HOST", "127.0.0.1"), Integer.parseInt(setting("DB_PORT", "3306")),
                setting("DB_NAME", "wordnet_similarity"), setting("DB_USER", "semsim"), password);
    }

    public static DataBaseConnection openConnection() throws SQLException {
        // Opens before returning, so callers must close it themselves.
        DataBaseConnection dbc = connection(setting("DB_PASSWORD", "semsim"));
        dbc.openConnection();
        return dbc;
    }

    public static WordNetProcessing wordNet(DataBaseConnection dbc, POS pos) throws WordnetTreatmentException {
        // The WordNetProcessing constructor may build the topological table the first time a
        // version and POS are seen.
        return new WordNetProcessing(dbc, setting("WORDNET_DIR", "/usr/share/wordnet"), pos);
    }
}
