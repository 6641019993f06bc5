/*
 * Reads a benchmark name and a measure name from the two arguments and prints a usage line if
 * either is unknown. Otherwise it opens the database from environment settings and builds the
 * WordNet view for the benchmark's part of speech. It then scores every word couple with the
 * chosen measure, printing each couple with its value, and prints the Pearson and Spearman
 * correlations of those values against the human judgments. The connection must be open before
 * WordNetProcessing is created, and it is closed only after the correlations are printed.
 */
import BrilaVo.DataBaseConnection.DataBaseConnection;
import BrilaVo.FeaturesApproach.FeatruresMeasures;
import BrilaVo.FeaturesApproach.FeaturesMeasuresEnum;
import BrilaVo.PathApproach.MinPathLength;
import BrilaVo.WordNetTreatment.Depth;
import BrilaVo.WordNetTreatment.WordNetProcessing;
import DorviNex.Benchmarks;
import DorviNex.Correlation;
import DorviNex.WordCoupleBenchmark;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Scores a measure on a benchmark: java -cp CLASSPATH examples/Example.java BENCHMARK MEASURE
 */
public class Example {

    /**
     * A variable that is set, even to an empty value, wins over the default.
     */
    private static String setting(String name, String def) {
        String value = System.getenv(name);
        return value == null ? def : value;
    }

    public static void main(String[] args) throws Exception {
        String usage = "usage: Example BENCHMARK MEASURE\n  BENCHMARK: RG65 MC30 AG203 SimLex666 WordSim353 YP130 SimLex222 MeSH38 GM30 MTurk771\n  MEASURE: path rodriguez xsimilarity tversky";
        Benchmarks bench = null;
        for (Benchmarks b : Benchmarks.values()) {
            // The argument count is checked inside the loop, so with a wrong count bench stays
            // null. The name match ignores case.
            if (args.length == 2 && b.getName().equalsIgnoreCase(args[0])) {
                bench = b;
            }
        }
        // path, then the features measures in FeaturesMeasuresEnum's order
        int measure = args.length == 2 ? Arrays.asList("path", "rodriguez", "xsimilarity", "tversky").indexOf(args[1]) : -1;
        // The measure name match is case-sensitive, unlike the benchmark's: indexOf gives -1 for
        // "Path", for example.
        if (bench == null || measure < 0) {
            System.out.println(usage);
            return;
        }
        // Shifts the index down by one into the enum's declared order: "xsimilarity" is index 2,
        // which maps to values()[1], XSimilarity_2006. A null fm stands for the path measure.
        FeaturesMeasuresEnum fm = measure == 0 ? null : FeaturesMeasuresEnum.values()[measure - 1];
        // Integer.parseInt throws NumberFormatException when DB_PORT is not a number.
        DataBaseConnection dbc = new DataBaseConnection(setting("DB_HOST", "127.0.0.1"),
                Integer.parseInt(setting("DB_PORT", "3306")), setting("DB_NAME", "wordnet_similarity"),
                setting("DB_USER", "semsim"), setting("DB_PASSWORD", "semsim"));
        dbc.openConnection();
        // The constructor queries the open connection and may build the topological table for this
        // WordNet version and POS.
        WordNetProcessing wp = new WordNetProcessing(dbc, setting("WORDNET_DIR", "/usr/share/wordnet"), bench.getPOS());
        // Exactly one of mpl and measures is created, chosen by whether fm is null; the loop and
        // the correlations branch on the same test.
        MinPathLength mpl = fm == null ? new MinPathLength(wp) : null;
        FeatruresMeasures measures = fm == null ? null : new FeatruresMeasures(wp);
        // Slots follow the iterator's order, which matches getJudgments' order, so values[i] pairs
        // with judgments[i].
        double[] values = new double[bench.getSize()];
        int i = 0;
        Iterator<WordCoupleBenchmark> it = bench.getIterator();
        while (it.hasNext()) {
            WordCoupleBenchmark c = it.next();
            String w1 = c.getWord1(), w2 = c.getWord2();
            // Rodriguez is scored with the maximum depth. The last else covers Tversky_1977, the
            // only enum value left.
            if (fm == null) values[i] = mpl.getMinPathLength(w1, w2);
            else if (fm == FeaturesMeasuresEnum.Rodriguez_2003) values[i] = measures.Rodriguez_2003(w1, w2, Depth.depthMax);
            else if (fm == FeaturesMeasuresEnum.XSimilarity_2006) values[i] = measures.XSimilarity_2006(w1, w2);
            else values[i] = measures.Tversky_1977(w1, w2);
            // i is advanced after the print, so it always names the next free slot.
            System.out.println(c + "\t" + values[i++]);
        }
        double[] judgments = bench.getJudgments();
        if (fm == null) {
            // The third argument selects the overload that drops couples whose value equals that
            // measure's non-treated value.
            System.out.println("Pearson: " + Correlation.computePearsonCorrelationWithoutNonTreatedCouples(judgments, values, mpl));
            System.out.println("Spearman: " + Correlation.computeSpearmanCorrelationWithoutNonTreatedCouples(judgments, values, mpl));
        } else {
            System.out.println("Pearson: " + Correlation.computePearsonCorrelationWithoutNonTreatedCouples(judgments, values, fm));
            System.out.println("Spearman: " + Correlation.computeSpearmanCorrelationWithoutNonTreatedCouples(judgments, values, fm));
        }
        // Closed last, once every value and correlation has been computed.
        dbc.closeConnection();
    }
}
