package BrilaVo.WordNetTreatment;

import BrilaVo.DataBaseConnection.DataBaseConnection;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import net.sf.extjwnl.data.POS;

/**
 * Reads the topological parameters of the synsets of one WordNet version and POS: their depths and
 * their hypernyms, from the table that WordNetProcessing builds.
 */
public class TopologicalParameters {
    private DataBaseConnection dbc;
    private String table;

    public TopologicalParameters(DataBaseConnection dbc, String version, POS pos) {
        this.dbc = dbc;
        this.table = tableName(version, pos);
    }

    /**
     * @return The name of the table holding the parameters of this WordNet version and POS.
     */
    static String tableName(String version, POS pos) {
        return "Topological_WN" + version.replace(".", "") + "_" + pos.getLabel();
    }

    /**
     * @param id the synset's offset.
     * @return A new vector of Long: the synset first, then every synset above it through
     * HYPERNYM; empty when the id has no row.
     */
    public Vector getHypernyms(long id) throws SQLException {
        Vector hypernyms = new Vector();
        PreparedStatement prest = dbc.getConnection().prepareStatement("select Hypernyms from `" + table + "` where id=?");
        prest.setLong(1, id);
        ResultSet rs = prest.executeQuery();
        if (rs.next()) {
            StringTokenizer st = new StringTokenizer(rs.getString(1), ",");
            while (st.hasMoreTokens()) {
                hypernyms.addElement(Long.valueOf(st.nextToken()));
            }
        }
        rs.close();
        prest.close();
        return hypernyms;
    }

    /**
     * @param id the synset's offset.
     * @param depth the depth to read.
     * @return The synset's depth, -1 when the id has no row.
     */
    public int getDepth(long id, Depth depth) throws SQLException {
        int d = -1;
        PreparedStatement prest = dbc.getConnection().prepareStatement("select `" + depth.getDepthName() + "` from `" + table + "` where id=?");
        prest.setLong(1, id);
        ResultSet rs = prest.executeQuery();
        if (rs.next()) {
            d = rs.getInt(1);
        }
        rs.close();
        prest.close();
        return d;
    }
}
