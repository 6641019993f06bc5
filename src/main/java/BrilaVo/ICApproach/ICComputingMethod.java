package BrilaVo.ICApproach;

import BrilaVo.WordNetTreatment.Depth;
import BrilaVo.WordNetTreatment.Hyponyms;

/**
 * This class contents all information related to the IC (Information content) computing methods in this version of API.
 *
 */
public enum ICComputingMethod {
    /**
    * This is the intristic IC computing method based on the cardinality of hyponyms.
     *
     */
    Seco2004("Seco2004", "SecoIC",null,Hyponyms.HypCard),
    /**
     * This computing method uses the depth max and the cardinality of hyponyms.
     *
     */
    Zhou2008("Zhou2008", "ZhouIC",Depth.depthMax,Hyponyms.HypCard),
    /**
     * This computing method uses neither the depth nor the hyponyms as parameter.
     *
     */
    Sebti2008("Sebti2008", "SebtiIC",null,null),
    /**
     * This computing method uses the leaves of hyponyms.
     *
     */
    Sanchez2011("Sanchez2011", "SanchezIC",null,Hyponyms.HypLeaf),
    /**
     * This computing method uses the depth max and the depth max of hyponyms.
     *
     */
    Meng2012("Meng2012","MengIC", Depth.depthMax,Hyponyms.HypDepthmax),
    /**
     * This computing methode is based on the cardinality of hyponyms .it adds the depth parameter.
     *
     */
    HadjTaieb2014("HadjTaieb2014","HadjTaiebIC", Depth.depthMax,Hyponyms.HypCard),
    /**
     * This comouting method is based on the depth max parameter and integrates the depth max of hyponyms information.
     *
     */
    BenAouicha2016("BenAouicha2016","BenAouichaIC", Depth.depthMax,Hyponyms.HypDepthmax);
    
    
    
    private String icName;
    private String icColumnName;
    private Depth icDepth;
    private Hyponyms icHyponym;

    /**
     * A null depth or hyponym marks a parameter this method does not use.
     */
    private ICComputingMethod(String icName, String icColumnName,Depth icDepth,Hyponyms icHyponym) {
        this.icName = icName;
        this.icColumnName = icColumnName;
        this.icDepth=icDepth;
        this.icHyponym=icHyponym;
    }
    
    /**
     * @return The IC computing methods name.
     *
     */
    public String getICComputingMethodName(){
        return icName;
    }

    /**
     * @return The IC column name in the temporary database.
     *
     */
    public String getICColumnName() {
        // The column name is the base name followed by the depth and hyponym names, when set. For
        // example, Zhou2008 yields "ZhouIC" plus both names, while Sebti2008 yields only
        // "SebtiIC".
        String sDepth="";
        if(icDepth!=null)
            sDepth=icDepth.getDepthName();
        String sHyponyms="";
        if(icHyponym!=null)
            sHyponyms = icHyponym.getHyponymName();
        return icColumnName+sDepth+sHyponyms;
    }
    /**
     * 
     * @return  The Depth parameter of this class ICComputingMethod.
     * 
     */
    public Depth getDepth(){
        return icDepth;
    }
    /**
     * 
     * @return  The Hyponyms parameter of this class ICComputingMethod.
     * 
     */
    public Hyponyms getHyponyms() {
        return icHyponym;
    }

    /**
     * This method allows to specify the depth to use in this IC computing method if it is used.
     * @param depth the Depth to use.
     * @throws ICApproachException throws an exception if the IC computing method does not use this parameter.
     */
    public void setDepth(Depth depth) throws ICApproachException {
        // A null depth means "not used", so a depth can be replaced but never added. Enum
        // constants are shared, so the change is seen by every user of this constant, including
        // getICColumnName.
        if(icDepth==null)
            throw new ICApproachException("Error: this IC computing method does not use the Depth as parameter....");
        icDepth = depth;
    }

    /**
     * This method allows to specify the Hyponyms type (Cardinality, Depth max or Leaf)
     * @param hypo the Hyponyms type to use.
     * @throws ICApproachException throws an exception if the IC computing method does not use this parameter.
     */

    public void setHyponyms(Hyponyms hypo) throws ICApproachException {
        // Same rule as setDepth: only a method that already has a hyponym type may change it, and
        // the change applies to the shared constant.
        if(icHyponym==null)
            throw new ICApproachException("Error: this IC computing method does not use the Hyponyms as parameter....");
        icHyponym = hypo;
    }


    
}
