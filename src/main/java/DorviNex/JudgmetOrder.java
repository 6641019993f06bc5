/*
 * Sorts WordCoupleBenchmark objects by ascending judgment: a lower judgment compares as -1, a
 * higher one as 1, and an equal one as 0.
 */
package DorviNex;

import java.util.Comparator;

class JudgmetOrder implements Comparator {
		    
	@Override
	public int compare(Object o1,Object o2)
		    {
			// The raw Comparator accepts any Object, so these casts throw ClassCastException for
			// other types.
			WordCoupleBenchmark v1=(WordCoupleBenchmark) o1;
			WordCoupleBenchmark v2=(WordCoupleBenchmark) o2;
		    	if (v1.getJudgment()==v2.getJudgment()) return 0;
		        else if (v1.getJudgment()>v2.getJudgment()) return 1;
		        else return -1;
		    }
}
