package com.tcs.dit.tanws.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPFaultException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.GetTANService;

public class GetTANTest {

    private static Endpoint endpoint;

    @BeforeClass
    public static void start() throws Exception {
        endpoint = GetTANService.publish();
    }

    @AfterClass
    public static void stop() {
        endpoint.stop();
    }

    private static TanInfoType lookup(String tan) {
        LoginInfoType login = new LoginInfoType();
        login.setUserName("YOUR_USERNAME");
        login.setPassword("YOUR_PASSWORD");
        TanNumType tanNum = new TanNumType();
        tanNum.setTanNo(tan);
        return new GetTAN().getGetTANInfoPortSoap11().getTanInfo(login, tanNum);
    }

    @Test
    public void looksUpTans() {
        TanInfoType info = lookup("DELA12345B");
        assertEquals("DELA12345B", info.getTan());
        assertEquals("Company", info.getCategoryOfDeductor());
        assertEquals("AAACA1234A", info.getPan());
        assertEquals("W", info.getAOType());
        assertEquals("3", info.getAONumber());

        info = lookup("MUMB54321C");
        assertEquals("SHAH AND SONS", info.getFullname());
        assertEquals("office@sons.example", info.getEmailId2());
        assertEquals("11", info.getRangeCode());
    }

    @Test
    public void unknownTanIsAFault() {
        try {
            lookup("XXXX00000X");
            fail();
        } catch (SOAPFaultException e) {
            assertTrue(e.getMessage().contains("XXXX00000X"));
        }
    }

    private static String runMain(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            GetTANInfoPortSoap11Client.main(args);
        } finally {
            System.setOut(out);
        }
        return buffer.toString().trim();
    }

    @Test
    public void mainRefusesBadArguments() {
        assertEquals("java.lang.Exception: Invalid Number of arguments", runMain("DELA12345B"));
        assertEquals("java.lang.Exception: UnAuthorised Access!", runMain("DELA12345B", "0"));
    }
}
