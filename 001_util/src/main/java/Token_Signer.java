/**
 * Empty entry point; the signing runs through the applet.
 */
public class Token_Signer 
{
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) 
    {
    }
}
