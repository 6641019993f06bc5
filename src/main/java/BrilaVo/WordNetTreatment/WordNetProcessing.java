package BrilaVo.WordNetTreatment;

import BrilaVo.DataBaseConnection.DataBaseConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.dictionary.Dictionary;

/**
 * Opens WordNet for one POS, and builds in the database, once for each WordNet version and POS, the
 * table of topological parameters that TopologicalParameters reads.
 */
public class WordNetProcessing {
    private DataBaseConnection dbc;
    private Dictionary wordnet;
    private POS pos;
    private String version;

    /**
     * @param dbc an open connection to the database.
     * @param dictionaryPath the folder of the WordNet files.
     * @param pos the part of speech to treat.
     */
    public WordNetProcessing(DataBaseConnection dbc, String dictionaryPath, POS pos) throws WordnetTreatmentException {
        this.dbc = dbc;
        this.pos = pos;
        try {
            wordnet = Dictionary.getFileBackedInstance(dictionaryPath);
            version = String.valueOf(wordnet.getVersion().getNumber());
            String table = TopologicalParameters.tableName(version, pos);
            PreparedStatement prest = dbc.getConnection().prepareStatement(
                    "select count(*) from information_schema.tables where table_schema=database() and table_name=?");
            prest.setString(1, table);
            ResultSet rs = prest.executeQuery();
            rs.next();
            boolean exists = rs.getInt(1) > 0;
            rs.close();
            prest.close();
            if (!exists) {
                buildTable(table);
            }
        } catch (JWNLException | SQLException ex) {
            throw new WordnetTreatmentException(ex.getMessage());
        }
    }

    /**
     * Writes one row per synset of the POS into a new table, then gives it its final name, so that
     * an interrupted build leaves no table to reuse.
     */
    private void buildTable(String table) throws JWNLException, SQLException {
        Map<Long, long[]> parents = new LinkedHashMap<>();
        Iterator<Synset> it = wordnet.getSynsetIterator(pos);
        while (it.hasNext()) {
            Synset syn = it.next();
            List<Pointer> hypernyms = syn.getPointers(PointerType.HYPERNYM);
            long[] p = new long[hypernyms.size()];
            for (int i = 0; i < p.length; i++) {
                p[i] = hypernyms.get(i).getTargetOffset();
            }
            parents.put(syn.getOffset(), p);
        }
        Map<Long, int[]> depths = new HashMap<>();
        Connection con = dbc.getConnection();
        Statement state = con.createStatement();
        state.execute("drop table if exists `" + table + "_build`");
        state.execute("create table `" + table + "_build` (`id` BIGINT NOT NULL, `"
                + Depth.depthMin.getDepthName() + "` INT NOT NULL, `" + Depth.depthMax.getDepthName()
                + "` INT NOT NULL, `Hypernyms` LONGTEXT NOT NULL, PRIMARY KEY (`id`)) ENGINE = MYISAM");
        PreparedStatement prest = con.prepareStatement("insert into `" + table + "_build` values(?,?,?,?)");
        int n = 0;
        for (Long id : parents.keySet()) {
            int[] d = depths(id, parents, depths);
            prest.setLong(1, id);
            prest.setInt(2, d[0]);
            prest.setInt(3, d[1]);
            prest.setString(4, hypernyms(id, parents));
            prest.addBatch();
            if (++n % 1000 == 0) {
                prest.executeBatch();
            }
        }
        prest.executeBatch();
        prest.close();
        state.execute("rename table `" + table + "_build` to `" + table + "`");
        state.close();
    }

    /**
     * @return {DepthMin, DepthMax}: the fewest and the most HYPERNYM edges up to a synset that has
     * none, which is at 0.
     */
    private int[] depths(long id, Map<Long, long[]> parents, Map<Long, int[]> depths) {
        int[] d = depths.get(id);
        if (d == null) {
            long[] p = parents.get(id);
            d = new int[]{0, 0};
            for (int i = 0; i < p.length; i++) {
                int[] dp = depths(p[i], parents, depths);
                if (i == 0 || dp[0] + 1 < d[0]) {
                    d[0] = dp[0] + 1;
                }
                d[1] = Math.max(d[1], dp[1] + 1);
            }
            depths.put(id, d);
        }
        return d;
    }

    /**
     * @return The offsets of the synset and of every synset above it through HYPERNYM, the synset
     * first, joined by commas.
     */
    private String hypernyms(long id, Map<Long, long[]> parents) {
        List<Long> reached = new ArrayList<>();
        reached.add(id);
        for (int i = 0; i < reached.size(); i++) {
            for (long p : parents.get(reached.get(i))) {
                if (!reached.contains(p)) {
                    reached.add(p);
                }
            }
        }
        return reached.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    public DataBaseConnection getDataBaseConnection() {
        return dbc;
    }

    public POS getPOS() {
        return pos;
    }

    public Dictionary getWordnet() {
        return wordnet;
    }

    /**
     * @return The WordNet version the topological table is named by, such as "3.0".
     */
    public String getVersion() {
        return version;
    }
}
