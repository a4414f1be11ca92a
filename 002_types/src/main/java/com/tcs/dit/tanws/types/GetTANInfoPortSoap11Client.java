/*
 * A command-line client that looks up one TAN and prints its record. It needs two arguments, the
 * TAN and a time code. The code is first checked against a value derived from the current clock,
 * before any remote call. Only on a match does it build the proxy, fill in the login and TAN
 * objects, call getTanInfo and print twelve numbered fields. Every failure ends with the exception
 * being printed.
 */
package com.tcs.dit.tanws.types;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTANInfoPortSoap11Client {

    private static final int TANIndex = 0;
    private static final int TimeCodeIndex = 1;
    private static final int TOTAL_ARGS_COUNT = 2;

    public static void main(String args[]) {
        try {
            // Arguments beyond the first two are ignored; fewer than two throw before the clock
            // check.
            if (args.length < TOTAL_ARGS_COUNT) {
                throw new Exception("Invalid Number of arguments");
            }

            String UserName = "YOUR_USERNAME";
            String Pwd = "YOUR_PASSWORD";
            String TANNo = args[TANIndex];
            String CCode = args[TimeCodeIndex];

            // Get Current Date Time to validate CCode;
            DateFormat dateFormat = new SimpleDateFormat("yyyyddHHMM");
            Date date = new Date();

            String formattedDate = dateFormat.format(date);
            // The pattern turns the current time into a string of digits, which is parsed and
            // scaled by 19.799, so the expected code changes as the clock moves.
            double SysTimeCode = Double.parseDouble(formattedDate)*19.799;
            // There is no grouping separator, up to 54 fraction digits are kept and trailing zeros
            // are dropped; the decimal separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#.######################################################");
            String CC = df.format(SysTimeCode);
            // This is an exact text comparison, so the caller must reproduce the same formatting
            // character for character.
            if(!CC.equals(CCode)) {
                throw new Exception("UnAuthorised Access!");
            }
            // Creating Object for TAN details!!
            GetTAN ws = new GetTAN();
            GetTANInfoPort port = ws.getGetTANInfoPortSoap11();

            //Adding Login info and TAN value to the input object!
            LoginInfoType LoginInfo = new LoginInfoType();
            LoginInfo.setUserName(UserName);
            LoginInfo.setPassword(Pwd);

            TanNumType Tantype = new TanNumType();
            Tantype.setTanNo(TANNo);

            //Calling GetInfo method by passing inputs!!!
            TanInfoType TanResp = port.getTanInfo(LoginInfo, Tantype);
            // String.valueOf turns a null field into the text "null" before trim, so the first
            // five fields never throw; the other seven concatenate directly and also print null;
            // only a null TanResp throws here.
            String FullTanInfoRes = "1) TAN:" + String.valueOf(TanResp.getTan()).trim()
                    + "\n2) Category Of Deductor:" + String.valueOf(TanResp.getCategoryOfDeductor()).trim()
                    + "\n3) PAN:" + String.valueOf(TanResp.getPan()).trim()
                    + "\n4) FullName:" + String.valueOf(TanResp.getFullname()).trim()
                    + "\n5) Address:" + String.valueOf(TanResp.getAddress()).trim()
                    + "\n6) Status:" + TanResp.getStatus()
                    + "\n7) EmailId-1:" + TanResp.getEmailId1()
                    + "\n8) EmailId-2:" + TanResp.getEmailId2()
                    + "\n9) AreaCode:" + TanResp.getAreaCode()
                    + "\n10) RangeCode:" + TanResp.getRangeCode()
                    + "\n11) AOType:" + TanResp.getAOType()
                    + "\n12) AONumber:" + TanResp.getAONumber();
            //Printing out the Response Information!
            System.out.println(FullTanInfoRes);
        } catch (Exception ex) {
            // Argument, access and remote errors all end up here and are printed to standard
            // output, not rethrown.
            System.out.println(ex);
        }
    }

}
