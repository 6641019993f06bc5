package DorviNex;

import BrilaVo.FeaturesApproach.FeaturesMeasuresEnum;
import BrilaVo.ICApproach.ICMeasure;
import BrilaVo.PathApproach.MinPathLength;
import BrilaVo.TaxonomicApproach.TaxonomicMeasuresEnum;

import org.apache.commons.math3.stat.correlation.PearsonsCorrelation;
import org.apache.commons.math3.stat.correlation.SpearmansCorrelation;

/**
 * Static helpers that correlate human similarity judgments with a measure's computed values. Pairs
 * are matched by index, and each "WithoutNonTreatedCouples" variant first drops the pairs whose
 * computed value equals the measure's non-treated value.
 */
public class Correlation {
	/**
	 * compute the Pearson-Correlation
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @return the Pearson-Correlation
	 * @throws CorrelationException
	 */
	public static double computePearsonCorrelation(double judgments[],double computedValues[]) throws CorrelationException
	{
		// Pairs are matched by index, so unequal lengths are rejected here rather than left to the
		// library.
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		PearsonsCorrelation pcc= new PearsonsCorrelation();
		// The library needs at least two pairs; fewer raise its own unchecked exception, not a
		// CorrelationException.
		corr=pcc.correlation(judgments, computedValues);
		return corr;
	}
	
	/**
	 * compute the Pearson-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param tm
	 * @return the Pearson-Correlation
	 * @throws CorrelationException
	 */
	public static double computePearsonCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],TaxonomicMeasuresEnum tm) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		PearsonsCorrelation pcc= new PearsonsCorrelation();
		int n=computedValues.length,compt=0;
		// Marker for word pairs the measure did not handle; those pairs are excluded by exact
		// equality.
		double value=tm.getNonTreatedValue();
		// First pass counts the kept pairs so both arrays can be sized exactly. Example: computed
		// {0.4, v, 0.9} with marker v gives compt = 2.
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		// Starts at -1 and is incremented before each write, so the first kept pair lands at index
		// 0 and the last at compt-1.
		int j=-1;
		for (int i = 0; i < n; i++) {
			// Must test exactly the same condition as the counting loop, or the arrays are overrun
			// or left with trailing zeros.
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				// The judgment is taken from the same index so the pair stays aligned after
				// filtering.
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		// If filtering leaves fewer than two pairs, the library throws an unchecked exception
		// instead of returning a value.
		corr=pcc.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
	
	/**
	 * compute the Pearson-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param mpl
	 * @return the Pearson-Correlation
	 * @throws CorrelationException
	 */
	public static double computePearsonCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],MinPathLength mpl) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		PearsonsCorrelation pcc= new PearsonsCorrelation();
		int n=computedValues.length,compt=0;
		// Same filtering as the TaxonomicMeasuresEnum overload; only the source of the marker
		// differs.
		double value=mpl.getNonTreatedValue();
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		int j=-1;
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		corr=pcc.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
	
	/**
	 * compute the Pearson-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param wic
	 * @return the Pearson-Correlation
	 * @throws CorrelationException
	 */
	public static double computePearsonCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],ICMeasure wic) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		PearsonsCorrelation pcc= new PearsonsCorrelation();
		int n=computedValues.length,compt=0;
		// Same filtering as the TaxonomicMeasuresEnum overload, with the marker taken from the
		// ICMeasure.
		double value=wic.getNonTreatedValue();
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		int j=-1;
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		corr=pcc.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
	
	/**
	 * compute the Pearson-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param fm
	 * @return the Pearson-Correlation
	 * @throws CorrelationException
	 */
	public static double computePearsonCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],FeaturesMeasuresEnum fm) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		PearsonsCorrelation pcc= new PearsonsCorrelation();
		int n=computedValues.length,compt=0;
		// Same filtering as the TaxonomicMeasuresEnum overload, with the marker taken from the
		// FeaturesMeasuresEnum.
		double value=fm.getNonTreatedValue();
		
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		 
		int j=-1;
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		corr=pcc.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
	/**
	 * compute the Spearman-Correlation
	 * @param judgments
	 * @param computedValues
	 * @return the Spearman-Correlation
	 * @throws CorrelationException
	 */
	public static double computeSpearmanCorrelation(double judgments[],double computedValues[]) throws CorrelationException{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		SpearmansCorrelation src= new SpearmansCorrelation();
		// Both arrays are ranked before correlating, so only the order of values matters and tied
		// values share an averaged rank.
		corr=src.correlation(judgments, computedValues);
		return corr;
	}
	
	/**
	 * compute the Spearman-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param tm
	 * @return the Spearman-Correlation
	 * @throws CorrelationException
	 */
	public static double computeSpearmanCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],TaxonomicMeasuresEnum tm) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		SpearmansCorrelation src= new SpearmansCorrelation();
		int n=computedValues.length,compt=0;
		// Same pair filtering as the Pearson variant, followed by a rank correlation on the kept
		// pairs.
		double value=tm.getNonTreatedValue();
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		int j=-1;
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		corr=src.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
	
	/**
	 * compute the Spearman-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param mpl
	 * @return the Spearman-Correlation
	 * @throws CorrelationException
	 */
	public static double computeSpearmanCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],MinPathLength mpl) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		SpearmansCorrelation src= new SpearmansCorrelation();
		int n=computedValues.length,compt=0;
		// Same filtering as the TaxonomicMeasuresEnum overload, with the marker taken from the
		// MinPathLength.
		double value=mpl.getNonTreatedValue();
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		int j=-1;
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		corr=src.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
	
	/**
	 * compute the Spearman-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param wic
	 * @return the Spearman-Correlation
	 * @throws CorrelationException
	 */
	public static double computeSpearmanCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],ICMeasure wic) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		SpearmansCorrelation src= new SpearmansCorrelation();
		int n=computedValues.length,compt=0;
		double value=wic.getNonTreatedValue();
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		int j=-1;
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		corr=src.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
	
	/**
	 * compute the Spearman-Correlation without pairs with non treaded value
	 * @param judgments human judgment of similarity for word-pairs 
	 * @param computedValues computed values of a semantic measure
	 * @param fm
	 * @return the Spearman-Correlation
	 * @throws CorrelationException
	 */
	public static double computeSpearmanCorrelationWithoutNonTreatedCouples(double judgments[],double computedValues[],FeaturesMeasuresEnum fm) throws CorrelationException
	{
		if (judgments.length!=computedValues.length) 
			throw new CorrelationException("the two arrays does not have the same length");
		double corr=0;
		SpearmansCorrelation src= new SpearmansCorrelation();
		int n=computedValues.length,compt=0;
		double value=fm.getNonTreatedValue();
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value) compt++;
		}
		double[] computedValuesTreated = new double[compt];
		double[] judgmentsTreated = new double[compt];
		int j=-1;
		for (int i = 0; i < n; i++) {
			if (computedValues[i]!=value){
				j++;
				computedValuesTreated[j]=computedValues[i];
				judgmentsTreated[j]=judgments[i];
			}
				
		}
		corr=src.correlation(judgmentsTreated, computedValuesTreated);
		return corr;
	}
}
