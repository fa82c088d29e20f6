/*
 * Holds one project record as a plain serializable bean: each field is written only through its
 * setter and read back through its getter, with no validation, conversion or cross-field logic in
 * between. Apart from three int ids and one Boolean, every single value is a String, and several
 * fields hold lists of strings. The nested LinkMan type carries linkman and telphone string pairs
 * in a list. State lives only in each instance's own fields, so accessors can be called in any
 * order, and unset fields keep Java's defaults: null for objects and 0 for the ints.
 */
package com.dalmedor.qjzsj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives the stream version from the class shape.
 * Adding, removing or retyping a field changes that value, and bytes written before such a change
 * then fail to deserialize with InvalidClassException.
 */
public class InformationRecordBean implements Serializable {

    /**
     * projectApprove and projectApproveRemark are independent fields. The same holds for the
     * environmentApprove, landApprove, planApprove, buildApprove and businessRegist pairs with
     * their Remark fields. No setter touches a partner field, so a remark can be non-null while
     * its approve value is null, or the reverse.
     */
    private String projectApprove;
    /**
     * Kept as text, so a value such as "12.5" is stored exactly as given and any arithmetic needs
     * a parse by the caller. Blank or non-numeric text is accepted without complaint.
     */
    private String outputValue;
    private String environmentApproveRemark;
    /**
     * Each List setter keeps the caller's list reference, not a copy, and the getter returns that
     * same reference. A caller that adds to the list it passed in, or to the list it got back,
     * changes this bean's contents. Until a list is set, the getter returns null rather than an
     * empty list.
     */
    private List<String> projectRealPhoto;
    private String ganOutVal;
    private String yearTaxTotal;
    private List<String> newsReport;
    /**
     * City, province and country are each held twice: as text here and as an int id further down.
     * No setter updates its partner, so the name and the id can disagree unless the caller sets
     * both.
     */
    private String investorAddressCity;
    private String projectStage;
    private String unitLeader;
    private String projectNum;
    /**
     * Times here are Strings, unlike the Long times in ProjectProgressBean, so no format or time
     * zone is enforced. Comparing two of these values compares text, which only matches time order
     * if every value uses the same fixed-width layout.
     */
    private String startTime;
    private String areaCovered;
    private String investorName;
    private String buildCovered;
    private String projectApproveRemark;
    private String investorAddressProvince;
    /**
     * completeWorkPercent and completePercent are separate fields with separate accessors. A value
     * set on one never appears in the other.
     */
    private String completeWorkPercent;
    private String yearExistCapital;
    private String fixedAssetExistCapital;

    /**
     * Reads a field that is declared later in the class body. Java allows this because declaration
     * order only matters for field initializers, and this field has none.
     */
    public String getFixedAssetMainName() {
        return fixedAssetMainName;
    }

    public void setFixedAssetMainName(String fixedAssetMainName) {
        this.fixedAssetMainName = fixedAssetMainName;
    }

    /**
     * These ids are primitive ints, so an id that was never set reads as 0. The bean cannot tell 0
     * apart from "not given", and getInvestorAddressProvinceId returns the same 0 in both cases.
     */
    private int investorAddressProvinceId;
    private int investorAddressCityId;
    private int investorAddressCountryId;
    private String fixedAssetMainName;
    private String fixedAssetYearExistCapital;
    private String projectRefereeTelphone;
    private String signTime;
    private String projectName;
    /**
     * taxTotalVal and yearTaxTotal are distinct String fields. Neither is computed from the other,
     * so totals that should agree are only as consistent as the values callers pass in.
     */
    private String taxTotalVal;
    private String topOfWorld;
    private String buttSituation;
    private String completePercent;
    private String environmentApprove;
    private String impLevel;
    private String employNum;
    /**
     * Unlike the three address ids, this id is a String, so it can be null. Its text is kept
     * exactly, with any leading zeros or spaces preserved.
     */
    private String industryCategoryId;
    private String projectReferee;
    private String obtainNum;
    private String capitalAttractor;
    private String businessRegistRemark;
    /**
     * The name ends in a lowercase t, and getCreatetime and setCreatetime follow that spelling.
     * JavaBeans introspection therefore reports the property as createtime.
     */
    private String createtime;
    private String planApproveRemark;

    public String getOnlineProjectCode() {
        return onlineProjectCode;
    }

    public void setOnlineProjectCode(String onlineProjectCode) {
        this.onlineProjectCode = onlineProjectCode;
    }

    private String onlineProjectCode;
    private String projectLevel;
    private String caFuName;
    private String projectIntro;
    private String projectSpeed;
    private String questionDesp;
    private String linkName;
    private String buildApproveRemark;
    /**
     * A list kept alongside the single existCapital string. The two are not linked, so the list
     * can hold entries while existCapital is null, or the reverse.
     */
    private List<String> existCapitalProve;
    private String unitPropert;
    private String businessRegist;
    private String projectBuildAddr;
    private String investorAddressCountry;
    private String coopePhone;
    private String investLevel;
    private String performTime;
    private String buildApprove;
    private String departmentName;
    private String landApprove;
    private String existCapital;
    private String projectContent;
    private String landApproveRemark;
    /**
     * Kept as text, so "1,000" and "1000" are different stored values. The bean does no sum or
     * comparison across this and its other amount fields.
     */
    private String agreementAmount;
    private List<String> startRite;
    private String unitName;
    private String unitAddress;
    private String putIntoProductTime;
    private String planApprove;
    private String outChinaAddress;
    /**
     * inChina is a String rather than a Boolean, so any text, including null or an empty string,
     * is kept as given. outChinaAddress is a separate field, and setting one never clears the
     * other.
     */
    private String inChina;
    private String projectAdvPlan;
    /**
     * A boxed Boolean with three states: true, false, and null when never set. Assigning the
     * getter's result to a boolean, or testing it directly in an if, throws NullPointerException
     * while it is null.
     */
    private Boolean submitQuestion;
    private List<String> compAccepReport;
    private List<String> investmentBook;
    private String projectAreaProvince;
    private List<String> startLicence;
    private List<String> signPicture;
    private String caName;
    private List<String> productOfflinePhoto;
    /**
     * Entries are LinkMan objects, and each one refers to the InformationRecordBean it was created
     * from. Nothing here requires that enclosing bean to be this one.
     */
    private List<LinkMan> linkManArray;
    private List<String> shareholderPic;
    private String entRegisterTime;

    public List<String> getShareholderPic() {
        return shareholderPic;
    }

    public void setShareholderPic(List<String> shareholderPic) {
        this.shareholderPic = shareholderPic;
    }

    public String getEntRegisterTime() {
        return entRegisterTime;
    }

    public void setEntRegisterTime(String entRegisterTime) {
        this.entRegisterTime = entRegisterTime;
    }

    public int getInvestorAddressProvinceId() {
        return investorAddressProvinceId;
    }

    public void setInvestorAddressProvinceId(int investorAddressProvinceId) {
        this.investorAddressProvinceId = investorAddressProvinceId;
    }

    public int getInvestorAddressCityId() {
        return investorAddressCityId;
    }

    public void setInvestorAddressCityId(int investorAddressCityId) {
        this.investorAddressCityId = investorAddressCityId;
    }

    public int getInvestorAddressCountryId() {
        return investorAddressCountryId;
    }

    public void setInvestorAddressCountryId(int investorAddressCountryId) {
        this.investorAddressCountryId = investorAddressCountryId;
    }

    /**
     * yearExistCapital, fixedAssetExistCapital, fixedAssetYearExistCapital and existCapital are
     * four unrelated String fields. Setting any one of them leaves the others unchanged.
     */
    public String getYearExistCapital() {
        return yearExistCapital;
    }

    public void setYearExistCapital(String yearExistCapital) {
        this.yearExistCapital = yearExistCapital;
    }

    public String getFixedAssetExistCapital() {
        return fixedAssetExistCapital;
    }

    public void setFixedAssetExistCapital(String fixedAssetExistCapital) {
        this.fixedAssetExistCapital = fixedAssetExistCapital;
    }

    public String getFixedAssetYearExistCapital() {
        return fixedAssetYearExistCapital;
    }

    public void setFixedAssetYearExistCapital(String fixedAssetYearExistCapital) {
        this.fixedAssetYearExistCapital = fixedAssetYearExistCapital;
    }

    /**
     * Accepts any text, including spaces, dashes or an empty string, because no phone format is
     * checked. coopePhone and each LinkMan telphone are stored separately from this value.
     */
    public String getProjectRefereeTelphone() {
        return projectRefereeTelphone;
    }

    public void setProjectRefereeTelphone(String projectRefereeTelphone) {
        this.projectRefereeTelphone = projectRefereeTelphone;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPerformTime() {
        return performTime;
    }

    public void setPerformTime(String performTime) {
        this.performTime = performTime;
    }

    public String getPutIntoProductTime() {
        return putIntoProductTime;
    }

    public void setPutIntoProductTime(String putIntoProductTime) {
        this.putIntoProductTime = putIntoProductTime;
    }

    public Boolean getSubmitQuestion() {
        return submitQuestion;
    }

    /**
     * Passing null puts the flag back into its unset third state.
     */
    public void setSubmitQuestion(Boolean submitQuestion) {
        this.submitQuestion = submitQuestion;
    }

    public void setProjectApprove(String projectApprove) {
        this.projectApprove = projectApprove;
    }

    public String getProjectApprove() {
        return projectApprove;
    }

    public void setOutputValue(String outputValue) {
        this.outputValue = outputValue;
    }

    public String getOutputValue() {
        return outputValue;
    }

    public void setProjectRealPhoto(List<String> projectRealPhoto) {
        this.projectRealPhoto = projectRealPhoto;
    }

    public List<String> getProjectRealPhoto() {
        return projectRealPhoto;
    }

    public void setEnvironmentApproveRemark(String environmentApproveRemark) {
        this.environmentApproveRemark = environmentApproveRemark;
    }

    public String getEnvironmentApproveRemark() {
        return environmentApproveRemark;
    }

    public void setGanOutVal(String ganOutVal) {
        this.ganOutVal = ganOutVal;
    }

    public String getGanOutVal() {
        return ganOutVal;
    }

    public void setNewsReport(List<String> newsReport) {
        this.newsReport = newsReport;
    }

    public List<String> getNewsReport() {
        return newsReport;
    }

    public void setYearTaxTotal(String yearTaxTotal) {
        this.yearTaxTotal = yearTaxTotal;
    }

    public String getYearTaxTotal() {
        return yearTaxTotal;
    }

    public void setInvestorAddressCity(String investorAddressCity) {
        this.investorAddressCity = investorAddressCity;
    }

    public String getInvestorAddressCity() {
        return investorAddressCity;
    }

    public void setProjectStage(String projectStage) {
        this.projectStage = projectStage;
    }

    public String getProjectStage() {
        return projectStage;
    }

    public void setUnitLeader(String unitLeader) {
        this.unitLeader = unitLeader;
    }

    public String getUnitLeader() {
        return unitLeader;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public void setAreaCovered(String areaCovered) {
        this.areaCovered = areaCovered;
    }

    public String getAreaCovered() {
        return areaCovered;
    }

    public void setInvestorName(String investorName) {
        this.investorName = investorName;
    }

    public String getInvestorName() {
        return investorName;
    }

    public void setBuildCovered(String buildCovered) {
        this.buildCovered = buildCovered;
    }

    public String getBuildCovered() {
        return buildCovered;
    }

    public void setProjectApproveRemark(String projectApproveRemark) {
        this.projectApproveRemark = projectApproveRemark;
    }

    public String getProjectApproveRemark() {
        return projectApproveRemark;
    }

    public void setInvestorAddressProvince(String investorAddressProvince) {
        this.investorAddressProvince = investorAddressProvince;
    }

    public String getInvestorAddressProvince() {
        return investorAddressProvince;
    }

    public void setCompleteWorkPercent(String completeWorkPercent) {
        this.completeWorkPercent = completeWorkPercent;
    }

    public String getCompleteWorkPercent() {
        return completeWorkPercent;
    }

    public void setCompAccepReport(List<String> compAccepReport) {
        this.compAccepReport = compAccepReport;
    }

    public List<String> getCompAccepReport() {
        return compAccepReport;
    }

    public void setInvestmentBook(List<String> investmentBook) {
        this.investmentBook = investmentBook;
    }

    public List<String> getInvestmentBook() {
        return investmentBook;
    }

    public void setProjectAreaProvince(String projectAreaProvince) {
        this.projectAreaProvince = projectAreaProvince;
    }

    public String getProjectAreaProvince() {
        return projectAreaProvince;
    }

    public void setStartLicence(List<String> startLicence) {
        this.startLicence = startLicence;
    }

    public List<String> getStartLicence() {
        return startLicence;
    }

    public void setSignPicture(List<String> signPicture) {
        this.signPicture = signPicture;
    }

    public List<String> getSignPicture() {
        return signPicture;
    }

    public void setCaName(String caName) {
        this.caName = caName;
    }

    public String getCaName() {
        return caName;
    }

    public void setProductOfflinePhoto(List<String> productOfflinePhoto) {
        this.productOfflinePhoto = productOfflinePhoto;
    }

    public List<String> getProductOfflinePhoto() {
        return productOfflinePhoto;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setTaxTotalVal(String taxTotalVal) {
        this.taxTotalVal = taxTotalVal;
    }

    public String getTaxTotalVal() {
        return taxTotalVal;
    }

    public void setTopOfWorld(String topOfWorld) {
        this.topOfWorld = topOfWorld;
    }

    public String getTopOfWorld() {
        return topOfWorld;
    }

    public void setButtSituation(String buttSituation) {
        this.buttSituation = buttSituation;
    }

    public String getButtSituation() {
        return buttSituation;
    }

    public void setCompletePercent(String completePercent) {
        this.completePercent = completePercent;
    }

    public String getCompletePercent() {
        return completePercent;
    }

    public void setEnvironmentApprove(String environmentApprove) {
        this.environmentApprove = environmentApprove;
    }

    public String getEnvironmentApprove() {
        return environmentApprove;
    }

    public void setImpLevel(String impLevel) {
        this.impLevel = impLevel;
    }

    public String getImpLevel() {
        return impLevel;
    }

    public void setEmployNum(String employNum) {
        this.employNum = employNum;
    }

    public String getEmployNum() {
        return employNum;
    }

    public void setIndustryCategoryId(String industryCategoryId) {
        this.industryCategoryId = industryCategoryId;
    }

    public String getIndustryCategoryId() {
        return industryCategoryId;
    }

    public void setProjectReferee(String projectReferee) {
        this.projectReferee = projectReferee;
    }

    public String getProjectReferee() {
        return projectReferee;
    }

    public void setObtainNum(String obtainNum) {
        this.obtainNum = obtainNum;
    }

    public String getObtainNum() {
        return obtainNum;
    }

    public void setCapitalAttractor(String capitalAttractor) {
        this.capitalAttractor = capitalAttractor;
    }

    public String getCapitalAttractor() {
        return capitalAttractor;
    }

    public void setBusinessRegistRemark(String businessRegistRemark) {
        this.businessRegistRemark = businessRegistRemark;
    }

    public String getBusinessRegistRemark() {
        return businessRegistRemark;
    }

    public void setPlanApproveRemark(String planApproveRemark) {
        this.planApproveRemark = planApproveRemark;
    }

    public String getPlanApproveRemark() {
        return planApproveRemark;
    }

    public void setProjectLevel(String projectLevel) {
        this.projectLevel = projectLevel;
    }

    public String getProjectLevel() {
        return projectLevel;
    }

    public void setCaFuName(String caFuName) {
        this.caFuName = caFuName;
    }

    public String getCaFuName() {
        return caFuName;
    }

    public void setProjectIntro(String projectIntro) {
        this.projectIntro = projectIntro;
    }

    public String getProjectIntro() {
        return projectIntro;
    }

    public void setProjectSpeed(String projectSpeed) {
        this.projectSpeed = projectSpeed;
    }

    public String getProjectSpeed() {
        return projectSpeed;
    }

    public void setQuestionDesp(String questionDesp) {
        this.questionDesp = questionDesp;
    }

    public String getQuestionDesp() {
        return questionDesp;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setBuildApproveRemark(String buildApproveRemark) {
        this.buildApproveRemark = buildApproveRemark;
    }

    public String getBuildApproveRemark() {
        return buildApproveRemark;
    }

    public void setExistCapitalProve(List<String> existCapitalProve) {
        this.existCapitalProve = existCapitalProve;
    }

    public List<String> getExistCapitalProve() {
        return existCapitalProve;
    }

    public void setUnitPropert(String unitPropert) {
        this.unitPropert = unitPropert;
    }

    public String getUnitPropert() {
        return unitPropert;
    }

    public void setBusinessRegist(String businessRegist) {
        this.businessRegist = businessRegist;
    }

    public String getBusinessRegist() {
        return businessRegist;
    }

    public void setProjectBuildAddr(String projectBuildAddr) {
        this.projectBuildAddr = projectBuildAddr;
    }

    public String getProjectBuildAddr() {
        return projectBuildAddr;
    }

    public void setInvestorAddressCountry(String investorAddressCountry) {
        this.investorAddressCountry = investorAddressCountry;
    }

    public String getInvestorAddressCountry() {
        return investorAddressCountry;
    }

    public void setCoopePhone(String coopePhone) {
        this.coopePhone = coopePhone;
    }

    public String getCoopePhone() {
        return coopePhone;
    }

    public void setInvestLevel(String investLevel) {
        this.investLevel = investLevel;
    }

    public String getInvestLevel() {
        return investLevel;
    }

    public void setBuildApprove(String buildApprove) {
        this.buildApprove = buildApprove;
    }

    public String getBuildApprove() {
        return buildApprove;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setLandApprove(String landApprove) {
        this.landApprove = landApprove;
    }

    public String getLandApprove() {
        return landApprove;
    }

    public void setExistCapital(String existCapital) {
        this.existCapital = existCapital;
    }

    public String getExistCapital() {
        return existCapital;
    }

    public void setProjectContent(String projectContent) {
        this.projectContent = projectContent;
    }

    public String getProjectContent() {
        return projectContent;
    }

    public void setLandApproveRemark(String landApproveRemark) {
        this.landApproveRemark = landApproveRemark;
    }

    public String getLandApproveRemark() {
        return landApproveRemark;
    }

    public void setAgreementAmount(String agreementAmount) {
        this.agreementAmount = agreementAmount;
    }

    public String getAgreementAmount() {
        return agreementAmount;
    }

    public void setStartRite(List<String> startRite) {
        this.startRite = startRite;
    }

    public List<String> getStartRite() {
        return startRite;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setPlanApprove(String planApprove) {
        this.planApprove = planApprove;
    }

    public String getPlanApprove() {
        return planApprove;
    }

    public String getOutChinaAddress() {
        return outChinaAddress;
    }

    public void setOutChinaAddress(String outChinaAddress) {
        this.outChinaAddress = outChinaAddress;
    }

    public String getInChina() {
        return inChina;
    }

    public void setInChina(String inChina) {
        this.inChina = inChina;
    }

    public String getProjectAdvPlan() {
        return projectAdvPlan;
    }

    public void setProjectAdvPlan(String projectAdvPlan) {
        this.projectAdvPlan = projectAdvPlan;
    }

    /**
     * Returns the stored list itself, or null if none was set, so a caller that iterates it must
     * check for null first. Calling setLinkman on an entry reached through this list changes this
     * bean's data directly.
     */
    public List<LinkMan> getLinkManArray() {
        return linkManArray;
    }

    public void setLinkManArray(List<LinkMan> linkManArray) {
        this.linkManArray = linkManArray;
    }

    /**
     * Builds a new string by concatenation on every call, so its cost grows with the sizes of the
     * lists it prints. That includes every LinkMan entry.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while lists, ints and the Boolean are not. A
        // null String prints as 'null': a null projectName gives projectName='null', the same text
        // that the literal string "null" would produce. Lists print through their own toString, so
        // linkManArray shows each entry via LinkMan.toString and a null list shows as null. A
        // field appears here only if it is appended by hand. fixedAssetMainName,
        // onlineProjectCode, inChina, shareholderPic and entRegisterTime are not part of this string.
        return "InformationRecordBean{" +
                "projectApprove='" + projectApprove + '\'' +
                ", outputValue='" + outputValue + '\'' +
                ", projectRealPhoto=" + projectRealPhoto +
                ", environmentApproveRemark='" + environmentApproveRemark + '\'' +
                ", ganOutVal='" + ganOutVal + '\'' +
                ", newsReport=" + newsReport +
                ", yearTaxTotal='" + yearTaxTotal + '\'' +
                ", investorAddressCity='" + investorAddressCity + '\'' +
                ", projectStage='" + projectStage + '\'' +
                ", unitLeader='" + unitLeader + '\'' +
                ", projectNum='" + projectNum + '\'' +
                ", startTime='" + startTime + '\'' +
                ", areaCovered='" + areaCovered + '\'' +
                ", investorName='" + investorName + '\'' +
                ", buildCovered='" + buildCovered + '\'' +
                ", projectApproveRemark='" + projectApproveRemark + '\'' +
                ", investorAddressProvince='" + investorAddressProvince + '\'' +
                ", completeWorkPercent='" + completeWorkPercent + '\'' +
                ", compAccepReport=" + compAccepReport +
                ", investmentBook=" + investmentBook +
                ", projectAreaProvince='" + projectAreaProvince + '\'' +
                ", startLicence=" + startLicence +
                ", signPicture=" + signPicture +
                ", caName='" + caName + '\'' +
                ", productOfflinePhoto=" + productOfflinePhoto +
                ", linkManArray=" + linkManArray +
                ", yearExistCapital='" + yearExistCapital + '\'' +
                ", fixedAssetExistCapital='" + fixedAssetExistCapital + '\'' +
                ", investorAddressProvinceId=" + investorAddressProvinceId +
                ", investorAddressCityId=" + investorAddressCityId +
                ", investorAddressCountryId=" + investorAddressCountryId +
                ", fixedAssetYearExistCapital='" + fixedAssetYearExistCapital + '\'' +
                ", projectRefereeTelphone='" + projectRefereeTelphone + '\'' +
                ", signTime='" + signTime + '\'' +
                ", projectName='" + projectName + '\'' +
                ", taxTotalVal='" + taxTotalVal + '\'' +
                ", topOfWorld='" + topOfWorld + '\'' +
                ", buttSituation='" + buttSituation + '\'' +
                ", completePercent='" + completePercent + '\'' +
                ", environmentApprove='" + environmentApprove + '\'' +
                ", impLevel='" + impLevel + '\'' +
                ", employNum='" + employNum + '\'' +
                ", industryCategoryId='" + industryCategoryId + '\'' +
                ", projectReferee='" + projectReferee + '\'' +
                ", obtainNum='" + obtainNum + '\'' +
                ", capitalAttractor='" + capitalAttractor + '\'' +
                ", businessRegistRemark='" + businessRegistRemark + '\'' +
                ", createtime='" + createtime + '\'' +
                ", planApproveRemark='" + planApproveRemark + '\'' +
                ", projectLevel='" + projectLevel + '\'' +
                ", caFuName='" + caFuName + '\'' +
                ", projectIntro='" + projectIntro + '\'' +
                ", projectSpeed='" + projectSpeed + '\'' +
                ", questionDesp='" + questionDesp + '\'' +
                ", linkName='" + linkName + '\'' +
                ", buildApproveRemark='" + buildApproveRemark + '\'' +
                ", existCapitalProve=" + existCapitalProve +
                ", unitPropert='" + unitPropert + '\'' +
                ", businessRegist='" + businessRegist + '\'' +
                ", projectBuildAddr='" + projectBuildAddr + '\'' +
                ", investorAddressCountry='" + investorAddressCountry + '\'' +
                ", coopePhone='" + coopePhone + '\'' +
                ", investLevel='" + investLevel + '\'' +
                ", performTime='" + performTime + '\'' +
                ", buildApprove='" + buildApprove + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", landApprove='" + landApprove + '\'' +
                ", existCapital='" + existCapital + '\'' +
                ", projectContent='" + projectContent + '\'' +
                ", landApproveRemark='" + landApproveRemark + '\'' +
                ", agreementAmount='" + agreementAmount + '\'' +
                ", startRite=" + startRite +
                ", unitName='" + unitName + '\'' +
                ", unitAddress='" + unitAddress + '\'' +
                ", putIntoProductTime='" + putIntoProductTime + '\'' +
                ", planApprove='" + planApprove + '\'' +
                ", outChinaAddress='" + outChinaAddress + '\'' +
                ", projectAdvPlan='" + projectAdvPlan + '\'' +
                ", submitQuestion=" + submitQuestion +
                '}';
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, written outer.new
     * LinkMan(). Each LinkMan keeps a hidden reference to that outer bean. Serializing a LinkMan
     * therefore also writes its enclosing InformationRecordBean along with all of that bean's
     * fields.
     */
    public class LinkMan implements Serializable{

        /**
         * Both values are Strings that stay null until their setters run. No format is checked on
         * either.
         */
        private String linkman;
        private String telphone;

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        @Override
        public String toString() {
            // Prints only the two strings and leaves out the enclosing bean. The outer toString
            // reaches this method through linkManArray, and this method never calls back into the
            // outer bean, so the two never recurse.
            return "LinkMan{" +
                    "linkman='" + linkman + '\'' +
                    ", telphone='" + telphone + '\'' +
                    '}';
        }
    }
}
