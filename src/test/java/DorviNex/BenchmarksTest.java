/*
 * Checks the benchmark catalogue. The tests cover sizes against names, ascending judgment order
 * and its match with getJudgments, couple equality, each benchmark's POS, and the printed listing.
 */
package DorviNex;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;

import net.sf.extjwnl.data.POS;

import org.junit.Test;

public class BenchmarksTest {

    @Test
    public void eachSizeIsTheNumberInItsName() {
        for (Benchmarks b : Benchmarks.values()) {
            // Strips the leading non-digits and parses the rest: "SimLex666" gives 666 and
            // "MeSH38" gives 38. The benchmark name is the failure message.
            assertEquals(b.getName(), Integer.parseInt(b.getName().replaceAll("^[^0-9]*", "")), b.getSize());
        }
    }

    @Test
    public void couplesRunInAscendingJudgmentAndJudgmentsFollowThem() {
        for (Benchmarks b : Benchmarks.values()) {
            double[] judgments = b.getJudgments();
            assertEquals(b.getSize(), judgments.length);
            Iterator<WordCoupleBenchmark> it = b.getIterator();
            for (int i = 0; i < judgments.length; i++) {
                double judgment = it.next().getJudgment();
                assertEquals(judgment, judgments[i], 0);
                // Equal neighbours pass, since the order only has to be non-decreasing.
                assertTrue(b.getName(), i == 0 || judgments[i - 1] <= judgment);
            }
        }
    }

    @Test
    public void aCoupleEqualsItselfAndACopyButNotItsSwap() {
        WordCoupleBenchmark c = Benchmarks.MC30.getIterator().next();
        assertEquals(c, c);
        // A copy with word1 in upper case still counts as equal, while swapping the two words does
        // not.
        assertEquals(c, new WordCoupleBenchmark(c.getWord1().toUpperCase(), c.getWord2(), c.getJudgment()));
        assertNotEquals(c, new WordCoupleBenchmark(c.getWord2(), c.getWord1(), c.getJudgment()));
    }

    @Test
    public void onlyYP130AndSimLex222AreVerbs() {
        for (Benchmarks b : Benchmarks.values()) {
            boolean verb = b == Benchmarks.YP130 || b == Benchmarks.SimLex222;
            assertEquals(verb ? POS.VERB : POS.NOUN, b.getPOS());
        }
    }

    @Test
    public void listBenchmarkPrintsOneLinePerCouple() {
        // System.out is swapped to capture the listing and restored in finally, even if
        // listBenchmark throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Benchmarks.MC30.listBenchmark();
        } finally {
            System.setOut(out);
        }
        // \R matches any line break, so the platform's line separator does not change the count.
        String[] lines = printed.toString().split("\\R");
        assertEquals(30, lines.length);
        assertEquals(Benchmarks.MC30.getIterator().next().toString(), lines[0]);
    }
}
