/*
 * Shows one company's details as read-only text. The launching intent carries a serialized
 * CompanyinInformaticaBean under the key companyinInformaticaBean, and onCreate binds each bean
 * getter to one text view in a single pass. Nothing is editable or reloaded, and the back icon
 * only finishes the activity.
 */
package com.dalmedor.qjzsj.activities.users;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.CompanyinInformaticaBean;

/**
 * Holds nothing beyond view references and the bean read in onCreate, so a recreated instance
 * rebinds everything from the same intent extra.
 */
public class CompanyinInformaticaDetailActivity extends AppCompatActivity {


    private TextView tvEnterpriseName;
    private TextView tvDetailedAddress;
    private TextView tvNameOfChairman;
    private TextView tvChairmanPhone;
    private TextView tvNameOfGeneralManager;
    private TextView tvGeneralManagerPhone;
    private TextView tvOfficePhone;
    private TextView tvFax;
    private TextView tvZipCode;
    private TextView tvNumberOfWorkers;
    private TextView tvScopeOfOperation;
    private TextView tvInvestmentAbroad;
    private TextView tvTotalInvestment;
    private TextView tvInvestorRatio;
    private TextView tvAnnualOutput;
    private TextView tvAnnualSales;
    private TextView tvAnnualTaxAmount;
    private TextView tvEnterpriseBrief;
    private CompanyinInformaticaBean companyinInformaticaBean;
    private ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyin_informatica_detail);

        // Each text view matches one layout id. Adding a field needs a view in the layout, a
        // findViewById line here and a setText line below.
        tvEnterpriseName = findViewById(R.id.tv_enterprise_name);
        tvDetailedAddress = findViewById(R.id.tv_detailed_address);
        tvNameOfChairman = findViewById(R.id.tv_name_of_chairman);
        tvChairmanPhone = findViewById(R.id.tv_chairman_phone);
        tvNameOfGeneralManager = findViewById(R.id.tv_name_of_general_manager);
        tvGeneralManagerPhone = findViewById(R.id.tv_general_manager_phone);
        tvOfficePhone = findViewById(R.id.tv_office_phone);
        tvFax = findViewById(R.id.tv_fax);
        tvZipCode = findViewById(R.id.tv_zip_code);
        tvNumberOfWorkers = findViewById(R.id.tv_number_of_workers);
        tvScopeOfOperation = findViewById(R.id.tv_scope_of_operation);
        tvInvestmentAbroad = findViewById(R.id.tv_investment_abroad);
        tvTotalInvestment = findViewById(R.id.tv_total_investment);
        tvInvestorRatio = findViewById(R.id.tv_investor_ratio);
        tvAnnualOutput = findViewById(R.id.tv_annual_output);
        tvAnnualSales = findViewById(R.id.tv_annual_sales);
        tvAnnualTaxAmount = findViewById(R.id.tv_annual_tax_amount);
        tvEnterpriseBrief = findViewById(R.id.tv_enterprise_brief);
        iv_back = findViewById(R.id.iv_back);

        // The caller must put the bean into the intent as a Serializable under exactly this key.
        // Each getter's result goes straight into setText with no formatting, so every value
        // appears just as the bean holds it.
        companyinInformaticaBean = (CompanyinInformaticaBean) getIntent().getSerializableExtra("companyinInformaticaBean");
        tvEnterpriseName.setText(companyinInformaticaBean.getCompayName());
        tvDetailedAddress.setText(companyinInformaticaBean.getAddress());
        tvNameOfChairman.setText(companyinInformaticaBean.getEPerson());
        tvChairmanPhone.setText(companyinInformaticaBean.getEPTel());
        tvNameOfGeneralManager.setText(companyinInformaticaBean.getContactPerson());
        tvGeneralManagerPhone.setText(companyinInformaticaBean.getCPTel());
        tvOfficePhone.setText(companyinInformaticaBean.getEmail());
        tvFax.setText(companyinInformaticaBean.getFax());
        tvZipCode.setText(companyinInformaticaBean.getPostCode());
        tvNumberOfWorkers.setText(companyinInformaticaBean.getWorkerNum());
        tvScopeOfOperation.setText(companyinInformaticaBean.getScopeOperation());
        tvInvestmentAbroad.setText(companyinInformaticaBean.getForeignInvestment());
        tvTotalInvestment.setText(companyinInformaticaBean.getInvestmentTotal());
        tvInvestorRatio.setText(companyinInformaticaBean.getInvestmentProportion());
        tvAnnualOutput.setText(companyinInformaticaBean.getAnnualOutput());
        tvAnnualSales.setText(companyinInformaticaBean.getAnnualSales());
        tvAnnualTaxAmount.setText(companyinInformaticaBean.getAnnualTaxAmount());
        tvEnterpriseBrief.setText(companyinInformaticaBean.getEnterpriseIntro());
        // finish closes this screen without setting a result, which returns the user to whichever
        // activity launched it.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }
}
