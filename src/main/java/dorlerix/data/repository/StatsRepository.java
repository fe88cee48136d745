package dorlerix.data.repository;

import dorlerix.domain.IStatsRepository;
import dorlerix.domain.engine.Player;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedList;
import java.util.List;

import javautils.converters.ByteConverter;
import javautils.logging.ILogger;
import javautils.logging.LoggerGetter;

/**
 * Statistiky hracu (pocty zivotu a informace o bodech).
 *
 */
public class StatsRepository implements IStatsRepository
{
    /**
     * Jmeno souboru se skore.
     */
    private final static String FILE_NAME = "score.bin";
    
    /**
     * Oddelovac.
     */
    private final static byte SEPARATOR = 30;
    
    /**
     * Kodovani pro serializaci retezce.
     */
    private final static String STRING_ENCODING = "UTF-8";
    
    /**
     * Logger trida.
     */
    private final ILogger logger;

    /**
     * Lide v tabulce maxima. Je-li null, jeste nebylo naplneno.
     */
    private List<Player> players = null;

    /**
     * Inicializace statisticke tridy.     
     */
    public StatsRepository()
    {
        // Reads the default logger once, so the instance must be created after LoggerGetter's
        // default is set.
        logger = LoggerGetter.getInstance().getDefault();
    }

    @Override
    public void save(int playerCount)
    {
        // players stays null until getAllPlayers or addPlayer runs, so saving before that leaves
        // the file untouched.
        if (players == null)
        {
            /* nejsou data k ulozeni */
            return;
        }

        try
        {
            /* vytvorit proud bytu v pameti */
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            /* zapisovat prvnich playerCount hracu */
            for (int i = 0; i < playerCount && i < players.size(); i++)
            {
                // Writes at most playerCount records in list order; a count of zero or less still
                // overwrites the file with an empty one.
                baos.write(playerToBytes(players.get(i)));
            }
            
            /* vytvorit objekt souboru */
            Path path = Paths.get(FILE_NAME);
            
            /* ulozi soubor */
            Files.write(path, baos.toByteArray());
        }
        catch (Exception e)
        {
            logger.warning("Ulozeni hrace v repository: ", e);
        }
    }
    
    /**
     * Prevod informaci o hraci na pole bytu.
     * @param player hrac, ktereho informace prevest na byty.
     * @return pole bytu.
     * @throws IOException pri chybe bajtove interpretace retezce.
     */
    private byte[] playerToBytes(Player player) throws IOException
    {
        /* proud bytu v pameti */
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        
        /* zapsat level a score */
        baos.write(ByteConverter.numberToBytes(player.getLevel(), 2));
        // Record layout: 2-byte level, 4-byte score, UTF-8 name, then the separator byte 30. For
        // the name "Ann" this is 2 + 4 + 3 + 1 = 10 bytes.
        baos.write(ByteConverter.numberToBytes(player.getScore(), 4));
        
        /* zapsat nazev hrace ukonceny oddelovacem */
        baos.write(player.getName().getBytes(STRING_ENCODING));
        // The reader ends a name at the first byte 30, so names must not contain character U+001E;
        // UTF-8 multi-byte sequences never contain that byte.
        baos.write(SEPARATOR);

        /* vratit pole bytu */
        return baos.toByteArray();
    }

    @Override
    public List<Player> getAllPlayers()
    {
        // The returned list is the live cached one; addPlayer replaces it when it was not empty,
        // so held references can go stale.
        if (players != null)
        {
            /* uz existuje seznam hracu */
            return players;
        }

        /* vytvorit novy seznam hracu */
        players = new LinkedList<Player>();

        // players is assigned before reading, so after a read error the records parsed so far stay
        // cached and the file is not read again.
        try
        {
            /* vytvorit objekt souboru */
            File file = new File(FILE_NAME);
            if (!file.exists())
            {
                return players;
            }
            Path path = Paths.get(FILE_NAME);
                      
            /* cteni podle jednotlivych bytu */
            byte[] data = Files.readAllBytes(path);
            int index = 0, stringLength = 0;
            int score = 0;
            short level = 0;  
            String name = "";            
            
            while (index < data.length)
            {                
                /* cist body a level */
                level = (short)ByteConverter.bytesToNumber(data, index, 2); 
                index += 2;
                score = (int)ByteConverter.bytesToNumber(data, index, 4); 
                index += 4;
                
                /* cist nazev uzivatele */
                stringLength = stringLength(data, index);
                name = bytesToString(data, index, stringLength);
                // Adding 1 to the name length also skips the separator.
                index += stringLength + 1;
                
                /* pridat na seznam hracu */
                players.add(new Player(level, score, name));
            }            
        }
        catch (Exception e)
        {
            logger.warning("Vycteni vsech hracu:", e);
        }

        /* vratit vycteny seznam hracu */
        return players;
    }

    /**
     * Hleda delku retezce pred oddelovacem.
     * @param data pole bytu.
     * @param index od ktereho zacit hledat.
     * @return pocet bytu od index po oddelovac, bez oddelovace do konce dat.
     */
    public static int stringLength(byte[] data, int index)
    {
        for (int i = index; i < data.length; i++)
        {
            if (data[i] == SEPARATOR)
            {
                /* oddelovac za retezcem */
                return i - index;
            }
        }

        /* oddelovac nenalezen, retezec az do konce dat */
        return data.length - index;
    }

    /**
     * Prevod z bytu na retezec.
     * @param data pole bytu.
     * @param from od ktereho indexu v data zapocit.
     * @param length delka retezce.
     * @return vycteny retezec.
     * @throws UnsupportedEncodingException pri chybe dekodovani retezce.
     */
    public static String bytesToString(byte[] data, int from, int length) throws UnsupportedEncodingException
    {
        /* vytvorit pole bytu */
        byte[] stringData = new byte[length];
        for (int i = 0; i < stringData.length; i++)
        {
            stringData[i] = data[from + i];
        }

        /* vytvorit retezec */
        return new String(stringData, STRING_ENCODING);
    }

    @Override
    public void addPlayer(Player player)
    {
        /* pokud neni nacten, nacti seznam hracu */
        getAllPlayers();

        if (players.size() < 1)
        {
            /* neni nikdo v seznamu */
            players.add(player);
            return;
        }

        /* vytvorit nove pole */
        List<Player> newList = new LinkedList<Player>();
        boolean isInList = false;
        // The list is ordered by level, then score, both descending. The new player goes before
        // the first entry with a lower level, or the same level and a lower score; equal entries
        // keep precedence.
        for (int i = 0; i < players.size(); i++)
        {
            if (isInList || players.get(i).getLevel() > player.getLevel() || (players.get(i).getLevel() == player.getLevel() && players.get(i).getScore() >= player.getScore()))
            {
                /* dosavadni hrac zustava na svem miste */
                newList.add(players.get(i));
            }
            else if (players.get(i).getLevel() < player.getLevel())
            {
                /* vkladam noveho hrace na vyssi level */
                newList.add(player);
                newList.add(players.get(i));
                isInList = true;
            }
            else if ((players.get(i).getScore() < player.getScore()) && !isInList)
            {
                /* vlozi pridaneho hrace jako hrace s nizsim score */
                newList.add(player);
                newList.add(players.get(i));
                isInList = true;
            }
        }

        if (!isInList)
        {
            newList.add(player);
        }

        /* prirad nove pole jako aktualni */
        players = newList;
    }
}
