package DorviNex;

/**
 * @brief   class defines couples of a corpus
 */
public class WordCoupleBenchmark
{
	private String w1;
	private String w2;
	private double judgment;
	WordCoupleBenchmark(String w1,String w2, double judgment)
	{
		this.w1=w1;
		this.w2=w2;
		this.judgment=judgment;
	}
	public String getWord1()
	{
		return w1;
	}
	public String getWord2()
	{
		return w2;
	}
	public double getJudgment()
	{
		return  judgment;
	}
	@Override
	public String toString()
	{
		return w1+"\t"+w2+"\t"+judgment;
	}
	@Override
	public boolean equals(Object o)
	{
		WordCoupleBenchmark b=(WordCoupleBenchmark) o;
		// Words are compared in order and ignoring case, and judgments must match exactly. The
		// cast throws for other types.
		return b.w1.equalsIgnoreCase(w1)&& b.w2.equalsIgnoreCase(w2)&& b.judgment==judgment;
	}
	
}
