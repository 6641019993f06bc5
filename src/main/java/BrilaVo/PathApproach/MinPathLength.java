/*
 * Computes the shortest hypernym path length between two WordNet terms or synsets, using a MySQL
 * scratch table of per-concept upward distances. Common ancestors come from intersecting the
 * hypernym lists that TopologicalParameters returns. For each ancestor the table is wiped and
 * rebuilt by a recursive upward walk seeded with that ancestor at distance 0, and the two synsets'
 * stored minimum distances are summed. The walk keeps its path in three parallel vectors used as a
 * stack and folds each popped parent's distances into its child. The smallest sum wins, and a pair
 * with no shared ancestor yields the sentinel 1000000.
 */
package BrilaVo.PathApproach;

import BrilaVo.DataBaseConnection.DataBaseConnection;
import BrilaVo.WordNetTreatment.Depth;
import BrilaVo.WordNetTreatment.TopologicalParameters;
import BrilaVo.WordNetTreatment.WordNetProcessing;
import BrilaVo.WordNetTreatment.WordnetTreatmentException;

import com.mysql.jdbc.exceptions.jdbc4.MySQLIntegrityConstraintViolationException;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

public class MinPathLength {

    private Dictionary wordnet;
    /**
     * Stack of synset ids on the current upward walk; VectCheminDepthMin and VectCheminDepthMax
     * hold, at the same index, the best minimum and maximum distance found so far for that id.
     */
    private Vector VectChemin;
    private Vector VectCheminDepthMin;
    private Vector VectCheminDepthMax;
    /**
     * Scratch values loaded by SelectDepthMinDepthMax and consumed right after by MiseAJourCat2.
     */
    private int valeurMin, valeurMax;
    /**
     * Queue of the two start synsets for one extraction run; depthMinAndDepthMaxExtraction empties
     * it before returning.
     */
    private Vector VFueilles;
    /**
     * Name of the scratch table; it is truncated at the start of every extraction, so its rows
     * only hold for the latest common ancestor processed.
     */
    private String tableInfo;
    private DataBaseConnection dbc;
    private POS pos;
    private TopologicalParameters tp;
    private double nonTreatedValue;

    /**
     * All lookups of this instance use the one part of speech taken from WP.
     */
    public MinPathLength(WordNetProcessing WP) throws WordnetTreatmentException, SQLException {
        dbc = WP.getDataBaseConnection();
        tableInfo = "Inter";
        pos = WP.getPOS();
		wordnet = WP.getWordnet();
        VectChemin = new Vector();
        VectCheminDepthMin = new Vector();
        VectCheminDepthMax = new Vector();
        valeurMin = 0;
        valeurMax = 0;
        VFueilles = new Vector();
        // Sentinel returned when a term is unknown, has no senses or shares no ancestor; it also
        // seeds the minimum search, so any smaller real length replaces it.
        nonTreatedValue = 1000000;
        tp = new TopologicalParameters(WP.getDataBaseConnection(), WP.getVersion(), WP.getPOS());
        // The scratch table is created during construction, so a failing connection surfaces here
        // as SQLException.
        createWordnetTableInter();
    }

    /**
     * This method allows to get a value to return in the case of the assessed terms are not in WordNet.
     *
     * @return nonTreatedValue
     */
    public double getNonTreatedValue() {
        return nonTreatedValue;
    }

    private void createWordnetTableInter() throws SQLException {
        // Each row holds a synset id, its words and its minimum and maximum upward distance; id is
        // the primary key, which InsertCategoryInfo relies on to keep only the first row per id.
        String requete = "CREATE  TABLE if not exists `" + tableInfo + "` (\n"
                + " `id` INT NOT NULL ,\n"
                + "`name` LONGTEXT NOT NULL ,\n"
                + "`" + Depth.depthMin.getDepthName() + "` INT NOT NULL ,\n"
                + "`" + Depth.depthMax.getDepthName() + "` INT NOT NULL ,\n"
                + "PRIMARY KEY ( `id` ) \n"
                + ") ENGINE = MYISAM ";
        PreparedStatement prest = dbc.getConnection().prepareStatement(requete);

        prest.execute();
        prest.close();
    }

    /**
     * Retourne l'intersection de deux vecteurs
     *
     * @param V1 Vecteur 1
     * @param V2 Vecteur 2
     * @return intersection
     */
    private Vector VectorIntersection(Vector V1, Vector V2) {
        // Keeps V1's order and drops repeats, so index 0 is the first shared id in V1's order;
        // matching uses Long value equality through indexOf.
        int i;
        Vector VInter = new Vector();
        long e1;
        int n1 = V1.size();
        for (i = 0; i < n1; i++) {
            e1 = ((Long) V1.elementAt(i)).longValue();
            if (V2.indexOf(new Long(e1)) != -1) {
                if (VInter.indexOf(new Long(e1)) == -1) {
                    VInter.addElement(new Long(e1));
                }
            }
        }
        return VInter;
    }

    private double getDepth(long id, Depth depth) throws SQLException {
        // -1 is returned when the id has no row in the scratch table.
        double d = -1;
        Statement state = dbc.getConnection().createStatement();
        ResultSet rs = state.executeQuery("select * from `" + tableInfo + "` where id=" + id);

        while (rs.next()) {
            // The column is picked by the enum constant's name; with id as primary key at most one
            // row matches.
            d = rs.getDouble(depth.name());
        }
        state.close();
        rs.close();
        return d;
    }

    /**
     * Compute the minimum path length between two terms over all their
     * senses.
     *
     * @param Mot1 Term 1.
     * @param Mot2 Term 2.
     * @return Term's path length.
     * @throws JWNLException throw WorNetsense oject's exception.
     * @throws java.io.IOException If WordNetSense object failed.
     */
    public double getMinPathLength(String Mot1, String Mot2) throws JWNLException, SQLException, IOException {
        double min = nonTreatedValue, length, l, d1, d2;
        int i, j, n, k, n1, n2;
        long id1, id2, cs;

        IndexWord w1 = wordnet.getIndexWord(pos, Mot1);
        IndexWord w2 = wordnet.getIndexWord(pos, Mot2);

        // A term missing from WordNet for this part of speech returns the sentinel at once.
        if (w1 == null || w2 == null) {
            return min;
        }
        List l1 = w1.getSenses();
        List l2 = w2.getSenses();
        n1 = l1.size();
        n2 = l2.size();

        if (n1 == 0 || n2 == 0) {
            return min;
        }

        // Every sense of the first term is paired with every sense of the second; for n1 = 2 and
        // n2 = 3 that is six pairs, each needing one table rebuild per common ancestor.
        for (i = 0; i < n1; i++) {
            for (j = 0; j < n2; j++) {
                Synset syn1 = (Synset) l1.get(i);
                Synset syn2 = (Synset) l2.get(j);
                id1 = ((Long) syn1.getKey()).longValue();
                id2 = ((Long) syn2.getKey()).longValue();

                length = -1;
                // Récup des id des hypernymes
                Vector v1 = tp.getHypernyms(id1);       //** vector id hypernyms
                Vector v2 = tp.getHypernyms(id2);

                // Les ancetres communs
                Vector VInter = VectorIntersection(v1, v2);
                n = VInter.size();//compter

                // No shared ancestor leaves length at -1, so this pair cannot change min.
                if (n != 0) {
                    // On fixe la longueur à celle du premier chemin
                    cs = ((Long) VInter.elementAt(0)).longValue();
                    // The rebuild must come before both reads, because each ancestor is a
                    // different distance-0 stop and gives different distances.
                    depthMinAndDepthMaxExtraction(id1, id2, cs);       // maj table Inter
                    d1 = getDepth(id1, Depth.depthMin);
                    d2 = getDepth(id2, Depth.depthMin);
                    // Example: if id1 is 2 steps and id2 is 3 steps below cs, the path through cs
                    // is 5.
                    length = d1 + d2;

                    // Si il y a plusieurs ACC
                    for (k = 1; k < n; k++) {
                        // Each further common ancestor gets its own rebuild and the smallest sum
                        // is kept, e.g. 5 through one ancestor and 4 through another gives 4.
                        cs = ((Long) VInter.elementAt(k)).longValue();
                        depthMinAndDepthMaxExtraction(id1, id2, cs);
                        d1 = getDepth(id1, Depth.depthMin);
                        d2 = getDepth(id2, Depth.depthMin);
                        l = d1 + d2;
                        if (l < length) {
                            length = l;
                        }
                    }
                }
                // Keeps the smallest length over all sense pairs.
                if (length >= 0 && min > length) {
                    min = length;
                }
            }
        }
        return (min);
    }

    /**
     * compute the minimum path length between two concepts given their IDs in WordNet.
     *
     * @param id1 concept 1's ID.
     * @param id2 concept 2's ID.
     * @return Return the minimum path length between two concepts.
     */
    public double getMinPathLength(long id1, long id2) throws SQLException, JWNLException {
        // Same search as the string version for a single synset pair, without the sense loops;
        // returns the sentinel when the two share no ancestor.
        double min = nonTreatedValue, length, l, d1, d2;
        int k, n;
        long cs;

        length = -1;
        // Récup des id des hypernymes
        Vector v1 = tp.getHypernyms(id1);       //** vector id hypernyms
        Vector v2 = tp.getHypernyms(id2);

        // Les ancetres communs
        Vector VInter = VectorIntersection(v1, v2);
        n = VInter.size();

        if (n != 0) {
            // On fixe la longueur à celle du premier chemin
            cs = ((Long) VInter.elementAt(0)).longValue();
            depthMinAndDepthMaxExtraction(id1, id2, cs);       // maj table Inter
            d1 = getDepth(id1, Depth.depthMin);
            d2 = getDepth(id2, Depth.depthMin);
            length = d1 + d2;

            // Si il y a plusieurs ACC
            for (k = 1; k < n; k++) {
                cs = ((Long) VInter.elementAt(k)).longValue();
                depthMinAndDepthMaxExtraction(id1, id2, cs);
                d1 = getDepth(id1, Depth.depthMin);
                d2 = getDepth(id2, Depth.depthMin);
                l = d1 + d2;
                if (l < length) {
                    length = l;
                }
            }
        }

        if (length >= 0 && min > length) {
            min = length;
        }
        return (min);
    }

    /**
     *
     * @param idNode1 Concept ID 1
     * @param idNode2 Concept ID 2
     * @param idLCS LCS concept ID
     */
    private void depthMinAndDepthMaxExtraction(long idNode1, long idNode2, long idLCS) throws SQLException, JWNLException {

        //nettoyage de la table
        PreparedStatement prest = dbc.getConnection().prepareStatement("TRUNCATE TABLE `" + this.tableInfo + "`");
        // Truncating first discards distances measured to the previous ancestor.
        prest.executeUpdate();
        prest.close();

        // Both start synsets are queued and the ancestor is stored first with distances 0 and name
        // LCS, so any walk that reaches it stops there and counts from 0.
        VFueilles.addElement(new Long(idNode1));
        VFueilles.addElement(new Long(idNode2));
        InsertCategoryInfo(new Long(idLCS), "LCS", 0, 0);

        // Each start synset is pushed as the only stack entry, walked upward, stored with the
        // distances gathered on its entry, then popped; with a single entry the pop folds nothing
        // further.
        while (VFueilles.size() != 0) {
            Long In1 = (Long) VFueilles.elementAt(0);
            AjouterCatForDepthExtraction(In1.intValue());
            CategoryDepthForDepthExtraction(wordnet.getSynsetAt(pos, In1.intValue()), 0);

            int index = VectChemin.indexOf(In1);
            int dmin = ((Integer) VectCheminDepthMin.elementAt(index)).intValue();
            int dmax = ((Integer) VectCheminDepthMax.elementAt(index)).intValue();

            // If a start synset is the ancestor itself, this insert hits the existing key and is
            // ignored, so its stored distances stay 0.
            InsertCategoryInfo(In1, getSynsetWords(In1), dmin, dmax);
            RemoveCatForDepthExtraction();
            VFueilles.removeElementAt(0);
        }
    }

    /**
     *
     * @param cId Concept ID
     */
    private void AjouterCatForDepthExtraction(long cId) {
        // An id already on the current path means the hypernym graph loops; the process is ended
        // with status -1.
        if (VectChemin.indexOf(new Long(cId)) != -1) {
            System.out.println("Error!!!!!!....A cycle exists....." + cId);
            System.exit(-1);
        }
        VectChemin.addElement(new Long(cId));
        // 1000 marks a minimum not yet set and 0 a maximum not yet raised; the first fold from a
        // parent replaces both.
        VectCheminDepthMin.addElement(new Integer(1000));
        VectCheminDepthMax.addElement(new Integer(0));
    }

    /**
     *
     * @param cat Concept
     * @param depth Int parameter
     */
    private void CategoryDepthForDepthExtraction(Synset cat, int depth) throws SQLException, JWNLException {
        // Walks the hypernyms depth-first: a parent not yet in the table is pushed, walked, stored
        // and popped, which folds its distances into cat's stack entry, while a parent already in
        // the table contributes its stored distances directly.
        List s = cat.getPointers(PointerType.HYPERNYM);

        int nbrParents = s.size();
        long longCat = ((Long) cat.getKey()).longValue();

        // A synset with no hypernyms gets distances 0 and ends this branch of the walk, unless it
        // is the id tested here.
        if ((nbrParents == 0) && (longCat != 2423762)) {
            MiseAJourCat();
        } else {
            depth++;
            Iterator itc = s.iterator();

            while (itc.hasNext()) {
                Pointer p = (Pointer) itc.next();
                Synset In = p.getTargetSynset();

                long longIn = ((Long) In.getKey()).longValue();
                // The hypernym link from the id tested above to this one target is skipped.
                if ((longCat == 2423762) && (longIn == 2422663)) {
                    continue;
                } else if (!VerifExistenceCategoryInfo(((Long) In.getKey()).intValue())) {
                    AjouterCatForDepthExtraction(((Long) In.getKey()).intValue());
                    CategoryDepthForDepthExtraction(In, depth);

                    int index = VectChemin.indexOf(((Long) In.getKey()));
                    int mi = ((Integer) VectCheminDepthMin.elementAt(index)).intValue();
                    int ma = ((Integer) VectCheminDepthMax.elementAt(index)).intValue();

                    // Stored before popping so later walks find it through
                    // VerifExistenceCategoryInfo and reuse these distances instead of walking
                    // again.
                    InsertCategoryInfo(((Long) In.getKey()), getSynsetWords(((Long) In.getKey())), mi, ma);
                    RemoveCatForDepthExtraction();

                } else {
                    // A known parent, including the ancestor seeded at 0, adds one step to its
                    // stored distances.
                    SelectDepthMinDepthMax(((Long) In.getKey()).intValue());
                    MiseAJourCat2();
                }
            }
        }
    }

    /**
     *
     * @param cId Concept ID
     * @param name Name
     * @param dMi DepthMin
     * @param dMa DepthMax
     */
    private void InsertCategoryInfo(Long cId, String name, int dMi, int dMa) throws SQLException {
        // A key violation is swallowed, making a repeated insert of the same id a no-op; other SQL
        // errors still propagate.
        try (PreparedStatement prest = dbc.getConnection().prepareStatement("insert  " + this.tableInfo + " values(?,?,?,?)")) {
            prest.setObject(1, cId);
            prest.setObject(2, name);
            prest.setObject(3, dMi);
            prest.setObject(4, dMa);
            prest.executeUpdate();
            prest.clearParameters();
        } catch (MySQLIntegrityConstraintViolationException ex) {
        }

    }

    /**
     * On enlève un élément du chemin MAJ la profondeur de l'élément à enlever
     */
    private void RemoveCatForDepthExtraction() {
        // Folds the popped entry into the one below it: with the popped entry at min 2 and max 4
        // and the entry below at 1000 and 0, the entry below becomes 3 and 5.
        int n = VectChemin.size();
        if (n >= 2) {
            int dmin = ((Integer) VectCheminDepthMin.elementAt(n - 1)).intValue();
            int dmax = ((Integer) VectCheminDepthMax.elementAt(n - 1)).intValue();
            int dmin2 = ((Integer) VectCheminDepthMin.elementAt(n - 2)).intValue();
            int dmax2 = ((Integer) VectCheminDepthMax.elementAt(n - 2)).intValue();
            int path = 1;

            if (dmax2 < (path + dmax)) {
                VectCheminDepthMax.setElementAt(new Integer(path + dmax), n - 2);
            }

            if (dmin2 > (path + dmin)) {
                VectCheminDepthMin.setElementAt(new Integer(path + dmin), n - 2);
            }
        }
        // The pop also happens with a single entry, which is how a start synset leaves the stack.
        VectChemin.removeElementAt(n - 1);
        VectCheminDepthMin.removeElementAt(n - 1);
        VectCheminDepthMax.removeElementAt(n - 1);
    }

    private void MiseAJourCat2() {
        int n = VectChemin.size();
        int dmin = ((Integer) VectCheminDepthMin.elementAt(n - 1)).intValue();
        int dmax = ((Integer) VectCheminDepthMax.elementAt(n - 1)).intValue();
        int path = 1;

        // Same fold as RemoveCatForDepthExtraction, but the parent's values come from the table
        // row loaded into valeurMin and valeurMax.
        if (dmax < (path + valeurMax)) {
            VectCheminDepthMax.setElementAt(new Integer(path + valeurMax), n - 1);
        }

        if (dmin > (path + valeurMin)) {
            VectCheminDepthMin.setElementAt(new Integer(path + valeurMin), n - 1);
        }
    }

    /**
     * Met à 0 le DepthMin et le DepthMax de la dernière catégorie du chemin
     */
    private void MiseAJourCat() {
        int n = VectChemin.size();
        // Only the top entry is reset; the parent-to-child folds then add one per step back down
        // the path.
        VectCheminDepthMax.setElementAt(new Integer(0), n - 1);
        VectCheminDepthMin.setElementAt(new Integer(0), n - 1);
    }

    /**
     *
     * @param cId Concept ID
     */
    private void SelectDepthMinDepthMax(int cId) throws SQLException {

        Statement state = dbc.getConnection().createStatement();
        // Called only after VerifExistenceCategoryInfo found the row, so valeurMin and valeurMax
        // are refreshed here.
        ResultSet rs = state.executeQuery("select DepthMin,DepthMax from " + this.tableInfo + " where id=" + cId);

        if (rs.next()) {
            valeurMin = rs.getInt("depthMin");
            valeurMax = rs.getInt("depthMax");
        }
        state.close();
        rs.close();
    }

    /**
     * Vérifie si une catégorie est déjà intialisée
     *
     * @param cId Concept ID
     * @return vrai ou faux
     */
    private boolean VerifExistenceCategoryInfo(long cId) throws SQLException {
        boolean existe = false;

        Statement s = dbc.getConnection().createStatement();
        String requete = "select * from `" + tableInfo + "` where id=" + cId;
        ResultSet rs = s.executeQuery(requete);

        // Any row with this id counts, including the seeded ancestor row.
        if (rs.next()) {
            existe = true;
        }
        s.close();
        rs.close();
        return existe;
    }

    /**
     *
     * @param id Concept ID
     * @return Les mots du concept
     */
    private String getSynsetWords(Long id) throws SQLException, JWNLException {
        Synset syn = wordnet.getSynsetAt(pos, id);
        List l1 = syn.getWords();

        Iterator it1 = l1.iterator();
        String words = "";

        // Joins the lemmas with commas and no spaces, e.g. lemmas a, b and c give "a,b,c"; a
        // synset without words gives an empty string.
        if (it1.hasNext()) {
            Word w = (Word) it1.next();
            words += w.getLemma();
        }

        while (it1.hasNext()) {
            Word w = (Word) it1.next();
            words += "," + w.getLemma();
        }
        return words;
    }
}
