// Stand-in for the Vhall SDK's questionnaire (com.vhall.business.data.Survey; not served).
package com.pelvador.business.data;

public class Survey {
    public String surveyid;
    public String subject;
}
