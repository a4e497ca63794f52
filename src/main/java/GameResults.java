/**
 * Static fields, so every instance shares one set of round results.
 */
public class GameResults {
    public static int playerHealth=0;
    public static int opponentHealth=0;
    public static boolean playerWon=false;
    public static boolean opponentWon=false;
}
