/*
 * Computes feature-based semantic similarity between two words in WordNet under one part of
 * speech, using three public measures that each score every sense pair of the two words and keep
 * the highest score. Each measure turns a synset into a set of features: lemmas, synset keys
 * reached through chosen pointer types, or stemmed gloss words of hypernyms. It then compares two
 * such sets by counting their common and distinct members. Hypernym chains and depths come from
 * the TopologicalParameters object built in the constructor, while synsets and pointers come from
 * the extjwnl dictionary, and every lookup uses the POS fixed at construction. The private set
 * helpers come in String and Long variants, and each feature set must be passed to the variant
 * that matches its element type.
 */
package BrilaVo.FeaturesApproach;

import BrilaVo.WordNetTreatment.Depth;
import BrilaVo.WordNetTreatment.TopologicalParameters;
import BrilaVo.WordNetTreatment.WordNetProcessing;
import BrilaVo.WordNetTreatment.WordnetTreatmentException;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.data.Pointer;
import net.sf.extjwnl.data.PointerType;
import net.sf.extjwnl.data.Synset;
import net.sf.extjwnl.data.Word;
import net.sf.extjwnl.dictionary.Dictionary;

import org.tartarus.snowball.ext.PorterStemmer;

public class FeatruresMeasures
{
    /**
     * Dictionary taken from the WordNetProcessing object; used for index word lookups and for
     * turning hypernym keys back into synsets.
     */
    private Dictionary wordnet;
    /**
     * Part of speech fixed at construction; every getIndexWord and getSynsetAt call uses it, so
     * both input words are looked up only under this POS.
     */
    private POS pos;
	/**
	 * Supplies synset depths and hypernym key lists, built from the database connection, version
	 * and POS of the same WordNetProcessing object.
	 */
	private TopologicalParameters tp;
	/**
	 * Stop word list consulted by extractWordsWithStemming before stemming.
	 */
	private StopWords sw;

    // classe d'implementation de differentes strategies proposees sur des mesures de similarite lexicale

    // constructeur de la classe
    public FeatruresMeasures(WordNetProcessing WP) throws WordnetTreatmentException{
		pos=WP.getPOS();
        wordnet=WP.getWordnet();
        // Built with the same POS as the dictionary lookups, so keys returned by getHypernyms can
        // be resolved with wordnet.getSynsetAt(pos, key).
        tp=new TopologicalParameters(WP.getDataBaseConnection(),WP.getVersion(),WP.getPOS());
		sw = new StopWords();
    }
/**********************************************************************************************************************************************************************************/
/********************************************************                     Rodriguez                          *****************************************************************/
/**********************************************************************************************************************************************************************************/
    public double Rodriguez_2003 (String Mot1, String Mot2,Depth d) throws JWNLException, SQLException
    {
        // All three weights are 1, so the combined score is the plain sum of three ratios, each in
        // [0,1], and can reach 3.
        double alpha=1;
        double betha=1;
        double gamma=1;
        double res;

        IndexWord w1= wordnet.getIndexWord(pos,Mot1); //  Mot1
        IndexWord w2= wordnet.getIndexWord(pos,Mot2); //  Mot2
		// Starting value of the maximum; it is returned unchanged when either word is absent from
		// the dictionary, has no senses, or no pair scores above it.
		double max=FeaturesMeasuresEnum.Rodriguez_2003.getNonTreatedValue(); // valeur retournee si pas de synsets trouvees
        if (w1!=null && w2!=null) // il faut normalement avcc les MG faire un teste pour voir si l'un des deux mots existe dans WN choisi
        {
            List l1=w1.getSenses();
            List l2=w2.getSenses();
            int n1=l1.size();
            int n2=l2.size();
			// Number of breadth-first levels explored around each sense by Sneighbors.
			int radius=4;
            if (n1!=0 && n2!=0)
            {
                for (int i=0;i<n1;i++)
                {
                    Synset s1=(Synset) l1.get(i);
                    long id1=((Long)s1.getKey()).longValue();
					Vector VTerm1= new Vector();
					// Computed once per sense of the first word, outside the inner loop.
					Sneighbors(s1, radius, VTerm1); // recuperer les synsets voisins du synset s1 dans un rayon de "radius"
					for (int j=0;j<n2;j++)
					{
						Synset s2=(Synset) l2.get(j);
						Vector VTerm2= new Vector();
						// The neighbour set of the second sense is rebuilt for each pair (i, j).
						Sneighbors(s2, radius, VTerm2); // recuperer les synsets voisins du synset s2 dans un rayon de "radius"
						long id2=((Long)s2.getKey()).longValue();
						// Weight given to features found only in the first set; the remaining
						// 1-fact goes to features found only in the second set.
						double fact=facteurRodriguez(id1,id2,d);
						double t1=Ssynsets(s1,s2,fact);
						double t2=Sfeatures(s1,s2,fact);
						double t3=Sneighbors(VTerm1,VTerm2,fact);
						res=alpha*t1+betha*t2+gamma*t3;
						if (max<res) max=res;
					}

                }
            }
        }
        return max;
    }

	/**
	 * Returns the shallower depth divided by the sum of both depths, so for positive depths the
	 * value is at most 0.5. With depths 3 and 9 it is 3/12 = 0.25 in either order, because the
	 * else branch gives 1 - 9/12 = 0.25. Equal depths give 0.5.
	 */
	private double facteurRodriguez(long id1, long id2,Depth d)throws SQLException
	{		
		double gamma=0;        
		double d1=tp.getDepth(id1,d);
		double d2=tp.getDepth(id2,d);
		if (d1<=d2)
		{
			gamma=(float)d1/((float)d1+(float)d2);
		} 
		else 
		{
			gamma=1-(float)d1/((float)d1+(float)d2);
		}
		return gamma;
	}

	/**
	 * Level-by-level walk from s: each of the radius rounds expands every synset of the current
	 * frontier through six pointer types. It records the keys of all targets in VTerm1 and builds
	 * the next frontier from the target synsets.
	 */
	private void Sneighbors(Synset s,int radius, Vector VTerm1)
	{
		//  fonction recherchant les synsets qui sont situes dans un certain rayon autour d'un synset s
		Vector Vsyn1= new Vector();
		Vector Vsyn1_2;

        
		// The start synset forms the first frontier; its own key enters VTerm1 only if some
		// relation leads back to it.
		Vsyn1.addElement(s);
		for (int k=0;k<radius;k++)
		{
			Vsyn1_2=new Vector();
			while (!Vsyn1.isEmpty())
			{
				Synset ss=(Synset)Vsyn1.elementAt(0);
				// Removes the first occurrence, which is the element just read, so the frontier
				// shrinks by one per iteration.
				Vsyn1.removeElement(ss);
				getSynsetsVector(VTerm1,ss,PointerType.HYPERNYM,Vsyn1_2);
				getSynsetsVector(VTerm1,ss,PointerType.HYPONYM,Vsyn1_2);
				getSynsetsVector(VTerm1,ss,PointerType.MEMBER_HOLONYM,Vsyn1_2);
				getSynsetsVector(VTerm1,ss,PointerType.MEMBER_MERONYM,Vsyn1_2);
				getSynsetsVector(VTerm1,ss,PointerType.PART_HOLONYM,Vsyn1_2);
				getSynsetsVector(VTerm1,ss,PointerType.PART_MERONYM,Vsyn1_2);
			}
			// The next frontier is deduplicated within one level, but it may hold synsets seen at
			// earlier levels, which are expanded again; VTerm1 itself never gains a duplicate key.
			Vsyn1=(Vector)Vsyn1_2.clone();
		}
       
    }

    /**
     * Ratio of common keys to common keys plus weighted distinct keys: sim = I / (I + f*A +
     * (1-f)*B). For I=2, A=4, B=2 and f=0.25 the result is 2/(2+1+1.5), about 0.444. It returns 0
     * when nothing is shared, which also keeps empty sets from reaching the division.
     */
    private double Sneighbors(Vector VTerm1,Vector VTerm2, double facteur)
    {
        // Scratch vector shared by the three counting helpers; it must be cleared between calls
        // because each helper returns the size of this vector, not the number of its own
        // additions.
        Vector V=new Vector();
        int nInter=intersection2(V,VTerm1, VTerm2);
        V.clear();
        int nInA_andNotIn_B=In_A_andNotIn_B2(V,VTerm1,VTerm2);
        V.clear();
        int nInB_andNotIn_A=In_A_andNotIn_B2(V,VTerm2,VTerm1);
        V.clear();
        double sim=0;
        if (nInter!=0)
        {
            // The denominator is a double because facteur is, so this is not integer division.
            sim=nInter/(nInter+facteur*nInA_andNotIn_B+(1-facteur)*nInB_andNotIn_A);
        }
        return sim;
    }

    /**
     * Features of a synset are the keys of synsets reached through nine pointer types from each
     * hypernym listed by tp.getHypernyms; the hypernym keys themselves are not added. The two
     * feature sets are then compared with the same weighted ratio as Sneighbors.
     */
    private double Sfeatures(Synset s1,Synset s2, double facteur) throws SQLException, JWNLException
    {
        Vector interm;
        Vector VTerm1=new Vector();        
        interm=tp.getHypernyms(((Long)s1.getKey()).longValue());
         while (!interm.isEmpty())
         {
                Long l=(Long)interm.elementAt(0);
                // Hypernym keys from the database are turned back into synsets through the
                // dictionary under the same POS.
                Synset sinter= wordnet.getSynsetAt(pos,l);
				interm.removeElementAt(0);
                // Each call adds only keys not yet in VTerm1, so the set holds no duplicates.
                getSynsetsVector(VTerm1,sinter,PointerType.SUBSTANCE_HOLONYM);
                getSynsetsVector(VTerm1,sinter,PointerType.SUBSTANCE_MERONYM);
                getSynsetsVector(VTerm1,sinter,PointerType.MEMBER_HOLONYM);
                getSynsetsVector(VTerm1,sinter,PointerType.MEMBER_MERONYM);
				getSynsetsVector(VTerm1,sinter,PointerType.PART_HOLONYM);
				getSynsetsVector(VTerm1,sinter,PointerType.PART_MERONYM);
				getSynsetsVector(VTerm1,sinter,PointerType.ATTRIBUTE);
				getSynsetsVector(VTerm1,sinter,PointerType.SIMILAR_TO);
				getSynsetsVector(VTerm1,sinter,PointerType.SEE_ALSO);
         }

        Vector VTerm2=new Vector();
        interm= tp.getHypernyms(((Long)s2.getKey()).longValue());
        while (!interm.isEmpty())
        {
                Long l=(Long)interm.elementAt(0);
                Synset sinter= wordnet.getSynsetAt(pos,l);
				interm.removeElementAt(0);
                getSynsetsVector(VTerm2,sinter,PointerType.SUBSTANCE_HOLONYM);
                getSynsetsVector(VTerm2,sinter,PointerType.SUBSTANCE_MERONYM);
                getSynsetsVector(VTerm2,sinter,PointerType.MEMBER_HOLONYM);
                getSynsetsVector(VTerm2,sinter,PointerType.MEMBER_MERONYM);
				getSynsetsVector(VTerm2,sinter,PointerType.PART_HOLONYM);
				getSynsetsVector(VTerm2,sinter,PointerType.PART_MERONYM);
				getSynsetsVector(VTerm2,sinter,PointerType.ATTRIBUTE);
				getSynsetsVector(VTerm2,sinter,PointerType.SIMILAR_TO);
				getSynsetsVector(VTerm2,sinter,PointerType.SEE_ALSO);
         }

        Vector V=new Vector();
        int nInter=intersection2(V,VTerm1, VTerm2);
        V.clear();
        int nInA_andNotIn_B=In_A_andNotIn_B2(V,VTerm1,VTerm2);
        V.clear();
        int nInB_andNotIn_A=In_A_andNotIn_B2(V,VTerm2,VTerm1);
        V.clear();
        double sim=0;
        if (nInter!=0)
        {
              sim=nInter/(nInter+facteur*nInA_andNotIn_B+(1-facteur)*nInB_andNotIn_A);
        }
        
        return sim;
    }

    /**
     * Compares the word forms of the two synsets. Each set holds the synset's own lemmas followed
     * by lowercase tokens of the lemmas of its SIMILAR_TO targets, and the sets are compared with
     * the weighted ratio used by Sneighbors.
     */
    private double Ssynsets(Synset s1,Synset s2, double facteur) throws JWNLException
    {
        double sim=0;
        Vector VTerm1=new Vector();
        // Own lemmas are added as written, without splitting, lowercasing or a duplicate check.
        getWordsOfSynset(s1,VTerm1);
        getWordsOfSynset(s1,VTerm1,PointerType.SIMILAR_TO);
        Vector VTerm2=new Vector();
        getWordsOfSynset(s2,VTerm2);
        getWordsOfSynset(s2,VTerm2,PointerType.SIMILAR_TO);
        Vector V=new Vector();
        // The String variants are used here because these sets hold lemmas, not synset keys.
        int nInter=intersection(V,VTerm1, VTerm2);
        V.clear();
        int nInA_andNotIn_B=In_A_andNotIn_B(V,VTerm1,VTerm2);
        V.clear();
        int nInB_andNotIn_A=In_A_andNotIn_B(V,VTerm2,VTerm1);
        V.clear();
        if (nInter!=0)
        {
              sim=nInter/(nInter+facteur*nInA_andNotIn_B+(1-facteur)*nInB_andNotIn_A);
        }
        return sim;
    }




/**********************************************************************************************************************************************************************************/
/********************************************************************                 XSIMILARITY                ******************************************************************/
/**********************************************************************************************************************************************************************************/

    public double XSimilarity_2006(String Mot1, String Mot2) throws JWNLException, SQLException
    {
        double res;
		double synX,glosX,neighX;
        IndexWord w1= wordnet.getIndexWord(pos,Mot1);
        IndexWord w2= wordnet.getIndexWord(pos,Mot2);
		// Starting value of the maximum; it is returned when no sense pair can be scored.
		double max=FeaturesMeasuresEnum.XSimilarity_2006.getNonTreatedValue(); // valeur retournee du resultat xSimilarity si pas de synsets trouvees
        if (w1!=null && w2!=null) // il faut normalement avcc les MG faire un teste pour voir si l'un des deux mots existe dans WN choisi
        {
            List l1=w1.getSenses();
            List l2=w2.getSenses();
            int n1=l1.size();
            int n2=l2.size();
			// Five levels of neighbours are explored here, one more than in Rodriguez_2003.
			int radius=5;
            if (n1!=0 && n2!=0)
            {
                for (int i=0;i<n1;i++)
                {
                    Synset s1=(Synset) l1.get(i);
					for (int j=0;j<n2;j++)
					{
						Synset s2=(Synset) l2.get(j);
						res=0;
						// Any word shared by the two synsets gives this pair a score of 1.0; the
						// gloss and neighbour scores are computed only when no word is shared.
						synX=SsynsetsX(s1,s2);
						if (synX>0) res=1.0;
						else
						{
							glosX=SglossesX(s1,s2);
							neighX=SneighborsX(s1,s2,radius);
							// Otherwise the pair scores the larger of the two Jaccard ratios.
							if (glosX>neighX) res=glosX;
							else res=neighX;
						}
						if (max<res) max=res;
					}

                }
            }
        }
        return max;
    }

    /**
     * Same level-by-level walk as Sneighbors, but it follows only HYPERNYM and HYPONYM pointers
     * for k rounds and collects the keys of reached synsets in VTerm.
     */
    private void SneighborsX_ISA(Synset s,int k, Vector VTerm)
    {
		// cette fonction determine les synsets voisins d'un synset par la relation IS-A
		Vector Vsyn1= new Vector();
		Vector Vsyn1_2;
		
		Vsyn1.addElement(s);
		for (int j=0;j<k;j++)
		{
			Vsyn1_2=new Vector();
			while (!Vsyn1.isEmpty())
			{
				Synset ss=(Synset)Vsyn1.elementAt(0);
				Vsyn1.removeElement(ss);
				getSynsetsVector(VTerm,ss,PointerType.HYPERNYM,Vsyn1_2);
				getSynsetsVector(VTerm,ss,PointerType.HYPONYM,Vsyn1_2);
			}
			Vsyn1=(Vector)Vsyn1_2.clone();
		}
    }
	
    /**
     * Same walk restricted to MEMBER and PART holonym and meronym pointers.
     */
    private void SneighborsX_PartOf(Synset s,int k, Vector VTerm)
    {
		// cette fonction determine les synsets voisins d'un synset par la relation PART-of
		Vector Vsyn1= new Vector();
		Vector Vsyn1_2;
		
		Vsyn1.addElement(s);
		for (int j=0;j<k;j++)
		{
			Vsyn1_2=new Vector();
			while (!Vsyn1.isEmpty())
			{
				Synset ss=(Synset)Vsyn1.elementAt(0);
				Vsyn1.removeElement(ss);
				getSynsetsVector(VTerm,ss,PointerType.MEMBER_HOLONYM,Vsyn1_2);
				getSynsetsVector(VTerm,ss,PointerType.MEMBER_MERONYM,Vsyn1_2);
				getSynsetsVector(VTerm,ss,PointerType.PART_HOLONYM,Vsyn1_2);
				getSynsetsVector(VTerm,ss,PointerType.PART_MERONYM,Vsyn1_2);
			}
			Vsyn1=(Vector)Vsyn1_2.clone();
		}
    }

    /**
     * Each neighbourhood pair is compared by its Jaccard ratio, common keys over the distinct keys
     * of the union; 3 shared keys with a union of 12 give 0.25.
     */
    private double SneighborsX(Synset s1, Synset s2, int k)
    {
		// similarite des voisinages par la relation IS-A puis par la relation PART-of, on garde la plus grande
		Vector VTerm1=new Vector();
		Vector VTerm2= new Vector();
		double sim1,sim2;
		
		// d'abord par la relation ISA
		SneighborsX_ISA(s1,k,VTerm1);
		SneighborsX_ISA(s2,k,VTerm2);
		Vector V=new Vector();
		int nInter=intersection2(V,VTerm1, VTerm2);
		V.clear();
		int nA_Union_B=A_Union_B2(V,VTerm1, VTerm2);
		V.clear();
		sim1=0;
		if (nInter!=0 && nA_Union_B!=0)
		{
			sim1=(double)nInter/(double)nA_Union_B;
		}

		// maintenant la relation Part-of
		VTerm1.clear();
        // The vectors are cleared so the PART-of sets start empty and do not mix with the IS-A
        // keys.
        VTerm2.clear();
        V.clear();
		SneighborsX_PartOf(s1,k,VTerm1);
		SneighborsX_PartOf(s2,k,VTerm2);
		nInter=intersection2(V,VTerm1, VTerm2);
		V.clear();
		nA_Union_B=A_Union_B2(V,VTerm1, VTerm2);
		V.clear();
		sim2=0;
		if (nInter!=0 && nA_Union_B!=0)
		{
			sim2=(double)nInter/(double)nA_Union_B;
		}
		if (sim1>sim2) return sim1;
		else return sim2;
    }

    private double SsynsetsX(Synset s1, Synset s2)
    {
		// comme Ssynsets mais le rapport est calcule sur l'union de A et B;
		// retourne 0 s'il n'ya aucune interection entre A et B
        double sim=0;
        Vector VTerm1=new Vector();
        getWordsOfSynset(s1,VTerm1);
        getWordsOfSynset(s1,VTerm1,PointerType.SIMILAR_TO);
        Vector VTerm2=new Vector();
        getWordsOfSynset(s2,VTerm2);
        getWordsOfSynset(s2,VTerm2,PointerType.SIMILAR_TO);
        Vector V=new Vector();
        // Any match makes the result positive, which is the test XSimilarity_2006 uses to give the
        // pair 1.0.
        int nInter=intersection(V,VTerm1, VTerm2);
        V.clear();
		int nA_Union_B=A_Union_B(V,VTerm1, VTerm2);
		V.clear();
		if (nInter!=0 && nA_Union_B!=0)
        {
			sim=(double)nInter/(double)nA_Union_B;
        }
        return sim;
    }

	private double SglossesX(Synset s1,Synset s2) throws JWNLException, SQLException
    {
		// comparaison des mots (racinises) des gloses des hyperonymes, sur la base de l'union
		Vector interm;
        Vector GWords1=new Vector();
        // Each hypernym listed for s1 adds the stems of its gloss; stems already collected from
        // earlier glosses are skipped.
        interm= tp.getHypernyms(((Long)s1.getKey()).longValue());
        while (!interm.isEmpty())
        {
                Long l=(Long)interm.elementAt(0);
                Synset sinter= wordnet.getSynsetAt(pos,l);
				interm.removeElementAt(0);
				extractWordsWithStemming(sinter.getGloss(),GWords1);
         }
         

        Vector GWords2=new Vector();
        interm= tp.getHypernyms(((Long)s2.getKey()).longValue());
        while (!interm.isEmpty())
        {
                Long l=(Long)interm.elementAt(0);
                Synset sinter= wordnet.getSynsetAt(pos,l);
				interm.removeElementAt(0);
				extractWordsWithStemming(sinter.getGloss(),GWords2);
         }

        Vector V=new Vector();
        // The String variants apply because stems are strings.
        int nInter=intersection(V,GWords1, GWords2);
		V.clear();
		int nA_Union_B=A_Union_B(V,GWords1, GWords2);
		V.clear();
		double sim=0;
		if (nInter!=0 && nA_Union_B!=0)
		{
			sim=(double)nInter/(double)nA_Union_B;
		}
		return sim;
    }


/**********************************************************************************************************************************************************************************/
/********************************************************************                 TVERSKY                      ******************************************************************/
/**********************************************************************************************************************************************************************************/

	public double Tversky_1977 (String Mot1, String Mot2) throws JWNLException, SQLException
	{
		IndexWord w1= wordnet.getIndexWord(pos,Mot1);
        IndexWord w2= wordnet.getIndexWord(pos,Mot2);
		// Starting value of the maximum; it is returned when no sense pair can be scored.
		double max=FeaturesMeasuresEnum.Tversky_1977.getNonTreatedValue(); // valeur retournee si pas de synsets trouvees
        if (w1!=null && w2!=null) // il faut normalement avec les MG faire un teste pour voir si l'un des deux mots existe dans WN choisi
        {
            List l1=w1.getSenses();
            List l2=w2.getSenses();
            int n1=l1.size();
            int n2=l2.size();
            if (n1!=0 && n2!=0)
            {
                for (int i=0;i<n1;i++)
                {
                    Synset s1=(Synset) l1.get(i);
					for (int j=0;j<n2;j++)
					{
						Synset s2=(Synset) l2.get(j);					
						// A factor of 0.5 weights both distinct parts equally, so the score does
						// not depend on which word comes first.
						double res=SfeaturesTversky(s1,s2,0.5);
						if (max<res) max=res;
					}

                }
            }
        }
        return max;
	}

    /**
     * Like Sfeatures, but each feature set also holds the keys of the hypernyms themselves and the
     * keys of the synset's direct hypernyms and hyponyms. The sets are then compared with the
     * weighted ratio.
     */
    private double SfeaturesTversky(Synset s1,Synset s2, double facteur) throws JWNLException, SQLException
    {
        Vector interm;
        Vector VTerm1=new Vector();        
        interm=tp.getHypernyms(((Long)s1.getKey()).longValue());
         while (!interm.isEmpty())
         {
                Long l=(Long)interm.elementAt(0);
                Synset sinter= wordnet.getSynsetAt(pos,l);
				interm.removeElementAt(0);
				// The hypernym key is added only once, keeping the set free of duplicates.
				if (VTerm1.indexOf(l)==-1)
				{
					VTerm1.addElement(l);
				}
                getSynsetsVector(VTerm1,sinter,PointerType.SUBSTANCE_HOLONYM);
                getSynsetsVector(VTerm1,sinter,PointerType.SUBSTANCE_MERONYM);
                getSynsetsVector(VTerm1,sinter,PointerType.MEMBER_HOLONYM);
                getSynsetsVector(VTerm1,sinter,PointerType.MEMBER_MERONYM);
				getSynsetsVector(VTerm1,sinter,PointerType.PART_HOLONYM);
				getSynsetsVector(VTerm1,sinter,PointerType.PART_MERONYM);
				getSynsetsVector(VTerm1,sinter,PointerType.ATTRIBUTE);
				getSynsetsVector(VTerm1,sinter,PointerType.SIMILAR_TO);
				getSynsetsVector(VTerm1,sinter,PointerType.SEE_ALSO);
         }
		 // Direct neighbours of s1 are added after the hypernym loop, and keys already present are
		 // skipped.
		 getSynsetsVector(VTerm1,s1,PointerType.HYPERNYM);
		 getSynsetsVector(VTerm1,s1,PointerType.HYPONYM);


        Vector VTerm2=new Vector();
        interm= tp.getHypernyms(((Long)s2.getKey()).longValue());
        while (!interm.isEmpty())
        {
                Long l=(Long)interm.elementAt(0);
                Synset sinter= wordnet.getSynsetAt(pos,l);
				interm.removeElementAt(0);
				if (VTerm2.indexOf(l)==-1)
				{
					VTerm2.addElement(l);
				}
				getSynsetsVector(VTerm2,sinter,PointerType.SUBSTANCE_HOLONYM);
                getSynsetsVector(VTerm2,sinter,PointerType.SUBSTANCE_MERONYM);
                getSynsetsVector(VTerm2,sinter,PointerType.MEMBER_HOLONYM);
                getSynsetsVector(VTerm2,sinter,PointerType.MEMBER_MERONYM);
				getSynsetsVector(VTerm2,sinter,PointerType.PART_HOLONYM);
				getSynsetsVector(VTerm2,sinter,PointerType.PART_MERONYM);
				getSynsetsVector(VTerm2,sinter,PointerType.ATTRIBUTE);
				getSynsetsVector(VTerm2,sinter,PointerType.SIMILAR_TO);
				getSynsetsVector(VTerm2,sinter,PointerType.SEE_ALSO);
		}
		getSynsetsVector(VTerm2,s2,PointerType.HYPERNYM);
		getSynsetsVector(VTerm2,s2,PointerType.HYPONYM);

        Vector V=new Vector();
        int nInter=intersection2(V,VTerm1, VTerm2);
        V.clear();
        int nInA_andNotIn_B=In_A_andNotIn_B2(V,VTerm1,VTerm2);
        V.clear();
        int nInB_andNotIn_A=In_A_andNotIn_B2(V,VTerm2,VTerm1);
        V.clear();
        double sim=0;
        if (nInter!=0)
        {
              sim=nInter/(nInter+facteur*nInA_andNotIn_B+(1-facteur)*nInB_andNotIn_A);
        }

        return sim;
    }

	
    /**********************************************************************************************************************************************************************************/
/********************************************************************                 methodes generales          ******************************************************************/
/**********************************************************************************************************************************************************************************/
  private void getWordsOfSynset(Synset s, Vector V)
    {
        // Adds every lemma of s as written, so repeated calls can leave duplicates in V.
        List l=s.getWords();
        Iterator it=l.iterator();
        while (it.hasNext())
        {
            Word w=(Word) it.next();
            V.addElement(w.getLemma());
        }
    }

  /**
   * Collects the words of synsets reached from s through pointer type pt. Each lemma is split on
   * spaces and underscores, lowercased, and added only if not already in V, so a lemma such as
   * ice_cream contributes ice and cream.
   */
  private void getWordsOfSynset(Synset s, Vector V, PointerType pt)
  {
        List ll=s.getPointers(pt);
        Iterator it=ll.iterator();
        while (it.hasNext())
        {
            Pointer p=(Pointer)it.next();
            Synset ss= p.getTargetSynset();
            List l=ss.getWords();
            Iterator itt=l.iterator();
            while (itt.hasNext())
            {
                    Word w=(Word) itt.next();
                    String lem=w.getLemma();
                    StringTokenizer st=new StringTokenizer(lem," _");
                    while (st.hasMoreTokens())
                    {
                            String token=st.nextToken().toLowerCase();
                            if (V.indexOf(token)==-1)
                            {
                                V.addElement(token);
                            }
                    }
            }
        }
  }
   
  /**
   * Adds the key of each target of pt from s as a new Long, skipping keys already in V; Long
   * equality lets indexOf find keys that were boxed separately.
   */
  private void getSynsetsVector(Vector V, Synset s,PointerType pt)
  {
         List ll=s.getPointers(pt);
        Iterator it=ll.iterator();
        while (it.hasNext())
        {
            Pointer p=(Pointer)it.next();
            Synset ss= p.getTargetSynset();
			if (V.indexOf(ss.getKey())==-1) {V.addElement(new Long(((Long)ss.getKey()).longValue()));}
        }

    }

    /**
     * Same as the three-argument version, but it also stores each target synset in Vsyn so the
     * caller can use it as the next frontier of a neighbourhood walk.
     */
    private void getSynsetsVector(Vector V, Synset s,PointerType pt, Vector Vsyn)
         {
                List ll=s.getPointers(pt);
                Iterator it=ll.iterator();
                while (it.hasNext())
                {
                    Pointer p=(Pointer)it.next();
                    Synset ss= p.getTargetSynset();
                    // le vecteur Vsyn stocke les synsets alors que V stocke leurs keys
					if (Vsyn.indexOf(ss)==-1) {Vsyn.addElement(ss);}
					if (V.indexOf(ss.getKey())==-1) {V.addElement(new Long(((Long)ss.getKey()).longValue()));}
                }

          }

    private void extractWordsWithStemming(String gloss, Vector GWords)
    {
    	// les stop words sont ecartes avant la racinisation
          StringTokenizer st=new StringTokenizer(gloss,"-/+\\\t#[]()_|!:;,?%$&<>0123456789@\"'°.§£{}=~ ");
          // Digits and punctuation are delimiters, so numbers never become tokens, and only tokens
          // longer than two characters are kept; in "a piece of cake" only piece and cake can
          // pass, unless the stop word list holds them.
          while (st.hasMoreTokens())
          {
				String token=st.nextToken().toLowerCase();
                  if (token.length()>2 &&  (! sw.isStopWord(token))){
                                // A fresh stemmer per token carries no state over from the
                                // previous word.
                                PorterStemmer stem=new PorterStemmer();
                                stem.setCurrent(token);
                                stem.stem();
                                String mm=stem.getCurrent();
                            // Each stem is added only once to the vector.
                            if (mm!=null    && GWords.indexOf(mm)==-1){
                                  GWords.addElement(mm);
                            }
                 }

          }
    }

    /**
     * Counts the elements of V1 also found in V2 and stores them in Inter; elements are cast to
     * String, so only lemma or stem sets may be passed. A value repeated in V1 is counted each
     * time, and the returned size includes anything already in Inter, which is why callers clear
     * it first.
     */
    private int intersection(Vector Inter, Vector V1, Vector V2)
    {
		int n1=V1.size();
        for (int i=0;i<n1;i++)
         {
            String w=(String) V1.elementAt(i);
			if (V2.indexOf(w)!=-1){ Inter.addElement(w);}
        }
        return Inter.size();
    }

	/**
	 * Same as intersection but for synset keys: elements are cast to Long, and Long equality lets
	 * indexOf match keys boxed separately.
	 */
	private int intersection2(Vector Inter, Vector V1, Vector V2)
    {
		int n1=V1.size();
        for (int i=0;i<n1;i++)
         {
            Long w=(Long) V1.elementAt(i);
			if (V2.indexOf(w)!=-1){ Inter.addElement(w);}
        }
        return Inter.size();
    }

    /**
     * Adds to V each element of A that is missing from B and returns the size of V; an empty B
     * puts all of A into V.
     */
    private int In_A_andNotIn_B(Vector V, Vector A, Vector B)
    {
		int n1=A.size();
        for (int i=0;i<n1;i++)
         {
			String lem=(String) A.elementAt(i);
			if (B.indexOf(lem)==-1) V.addElement(lem);
        }
        return V.size();
    }

	/**
	 * Long version of In_A_andNotIn_B, for sets of synset keys.
	 */
	private int In_A_andNotIn_B2(Vector V, Vector A, Vector B)
    {
		int n1=A.size();
        for (int i=0;i<n1;i++)
         {
			Long lem=(Long) A.elementAt(i);
			if (B.indexOf(lem)==-1) V.addElement(lem);
        }
        return V.size();
    }

	/**
	 * Builds the union without duplicates by adding the elements of A and then B only when they
	 * are absent from V; for A = {x, y} and B = {y, z} the result is 3.
	 */
	private int A_Union_B(Vector V,Vector A,Vector B)
    {
		int n1=A.size();
        for (int i=0;i<n1;i++)
         {
			String lem=(String) A.elementAt(i);
			if (V.indexOf(lem)==-1) V.addElement(lem);
        }
		int n2=B.size();
        for (int i=0;i<n2;i++)
         {
			String lem=(String) B.elementAt(i);
			if (V.indexOf(lem)==-1) V.addElement(lem);
        }
        return V.size();
    }

	/**
	 * Long version of A_Union_B, for sets of synset keys.
	 */
	private int A_Union_B2(Vector V,Vector A,Vector B)
    {
		int n1=A.size();
        for (int i=0;i<n1;i++)
         {
			Long lem=(Long) A.elementAt(i);
			if (V.indexOf(lem)==-1) V.addElement(lem);
        }
		int n2=B.size();
        for (int i=0;i<n2;i++)
         {
			Long lem=(Long) B.elementAt(i);
			if (V.indexOf(lem)==-1) V.addElement(lem);
        }
        return V.size();
    }




}
