package dalvoNor.activity;

/** The file screen of the single-scan categories (Voice, Database, ProfilePic, WallPaper): a plain list. */
public class FileDisplaySingle extends FileDisplayGrid {
}
