import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class RecordStorage {

	public static String storeName = "asd";

	The_Boxer_Babe game;

	public RecordStorage() {
	}

	public RecordStorage(The_Boxer_Babe game) {
		this.game = game;
	}

	RecordStore store;
	String text;

	/**
	 * Returns the text in record 1, or an empty string when the store cannot be opened or read.
	 * The store is created if it does not exist yet, and closed again before returning.
	 */
	public String loadText() {
		text = "";
		try {

			store = RecordStore.openRecordStore(storeName, true);
			this.text = new String(store.getRecord(1));

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/**
	 * Keeps a single record: the first save adds it and later saves overwrite record 1. Bytes use
	 * the platform default encoding, which loadText also uses to decode them. The store is closed
	 * again at the end.
	 */
	public void saveText(String key, String text, int length) {
		int no = 0;
		try {

			store = RecordStore.openRecordStore(storeName, true);
			System.out.println("num of record ==" + store.getNumRecords());
			no = store.getNumRecords();

		} catch (RecordStoreFullException e) {
			e.printStackTrace();
		} catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		byte[] temp = text.getBytes();
		int i;
		if (no == 0) {
			// First save adds the record, later saves overwrite record 1
			try {
				i = store.addRecord(temp, 0, temp.length);
				System.out.println("no ==" + i);
			} catch (RecordStoreNotOpenException e) {
				e.printStackTrace();
			} catch (RecordStoreFullException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}

		} else {

			try {
				store.setRecord(1, temp, 0, temp.length);
			} catch (RecordStoreNotOpenException e) {
				e.printStackTrace();
			} catch (InvalidRecordIDException e) {
				e.printStackTrace();
			} catch (RecordStoreFullException e) {
				e.printStackTrace();
			} catch (RecordStoreException e) {
				e.printStackTrace();
			}
		}
		try {
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

}
