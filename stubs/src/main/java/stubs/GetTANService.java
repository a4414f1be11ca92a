package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

import com.tcs.dit.tanws.types.GetTANInfoPort;
import com.tcs.dit.tanws.types.LoginInfoType;
import com.tcs.dit.tanws.types.TanInfoType;
import com.tcs.dit.tanws.types.TanNumType;

/**
 * Stand-in for the portal's GetTAN SOAP service, which can't be reached from here. It answers
 * from the TANs in tans.txt; sign-in is not rebuilt, so any login is accepted. The client is
 * pointed at it by META-INF/jax-ws-catalog.xml.
 */
@WebService(serviceName = "GetTAN", portName = "GetTANInfoPortSoap11",
        targetNamespace = "http://tanws.dit.tcs.com/types/",
        endpointInterface = "com.tcs.dit.tanws.types.GetTANInfoPort")
public class GetTANService implements GetTANInfoPort {

    public static final String ADDRESS = "http://localhost:18089/GetTAN";

    private final Map<String, String[]> tans = new HashMap<>();

    public GetTANService() throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                GetTANService.class.getResourceAsStream("/tans.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null;) {
                if (!line.isBlank()) {
                    String[] f = line.split("\\|");
                    tans.put(f[0], f);
                }
            }
        }
    }

    public static Endpoint publish() throws IOException {
        return Endpoint.publish(ADDRESS, new GetTANService());
    }

    public TanInfoType getTanInfo(LoginInfoType loginInfo, TanNumType tanNum) {
        String[] f = tans.get(tanNum.getTanNo());
        if (f == null) {
            throw new IllegalArgumentException("TAN not found: " + tanNum.getTanNo());
        }
        TanInfoType info = new TanInfoType();
        info.setTan(f[0]);
        info.setCategoryOfDeductor(f[1]);
        info.setFullname(f[2]);
        info.setAddress(f[3]);
        info.setPan(f[4]);
        info.setStatus(f[5]);
        info.setEmailId1(f[6]);
        info.setEmailId2(f[7]);
        info.setAreaCode(f[8]);
        info.setAOType(f[9]);
        info.setRangeCode(f[10]);
        info.setAONumber(f[11]);
        return info;
    }

    public static void main(String[] args) throws IOException {
        publish();
        System.out.println("GetTAN stand-in at " + ADDRESS + "?wsdl");
    }
}
