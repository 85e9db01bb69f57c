package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CallbackTarget;
import fr.pcsoft.wdjava.core.application.AppMode;
import fr.pcsoft.wdjava.core.ValueUtils;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.Platform;
import fr.pcsoft.wdjava.core.utils.FileStreams;
import fr.pcsoft.wdjava.file.AppFiles;
import fr.pcsoft.wdjava.file.WDStorageException;
import fr.pcsoft.wdjava.core.log.Log;
import fr.pcsoft.wdjava.core.resource.messages.MessageFormatter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * FTP connection: commands sent on the control connection and file transfers on data connections.
 */
public final class FtpClient implements Connection
{

	private long			bytesDone		= 0;

	private long			totalSize		= 0;

	String					host			= "";
	int						timeout			= 20;
	private boolean			passiveMode	= true;
	Socket					controlSocket	= null;
	PrintWriter				writer		= null;
	BufferedReader			reader		= null;
	int						replyCode	= -1;
	String					lastReply	= "";
	private String			systemType	= null;
	private RecordParser	listParser	= null;

	private int				transferType	= -1;

	private ListEntry		currentEntry	= null;

	private static final byte[]	lineSeparator	= ValueUtils.toBytes(System.getProperty(xorDecode(toCharArray(""))));

	public FtpClient(boolean passiveMode, int timeout)
	{
		super();
		this.passiveMode = passiveMode;
		this.timeout = timeout;
	}

	/**
	 * downloads the given remote entries into the given local folder, folders being downloaded
	 * recursively
	 * 
	 * @param remoteEntries the entries on the FTP server to be downloaded
	 * 
	 * @param localRoot the local folder receiving the entries
	 * 
	 * @return the first non-zero result of the transfers, or 0
	 */
	private int downloadEntries(ListEntry[] remoteEntries, String localRoot, WDCallback cb) throws IOException, FtpReplyException
	{
		int callOut = 0;
		ListEntry child;
		for(int i=0;i<remoteEntries.length;i++)
		{
			child = remoteEntries[i];
			if(child.directory)
			{
				// recursive call to download directories
				String nextLocal = resolveLocalPath(localRoot, child.name);
				try
				{
					AppFiles.makeDirectory(nextLocal);
				}
				catch(WDStorageException e)
				{
					Log.reportError(messages[26], e);
				}
				callOut = downloadEntries(listEntries(child.path, 3), nextLocal, cb);
				if(callOut!=0)
				{
					// return result if an error occurred
					break;
				}
			}
			else
			{
				// local target path
				String localPath = resolveLocalPath(localRoot, child.name);
				callOut = downloadFile(child, localPath, cb);
				if(callOut!=0)
				{
					// return result if an error occurred
					break;
				}
			}
		}
		return callOut;
	}

	/**
	 * builds the local path of a remote entry name inside the given local folder
	 * 
	 * @param localRoot the local folder
	 * @param name the name of the remote entry
	 * @return the local path, which stays inside the local folder
	 */
	private static String resolveLocalPath(String localRoot, String name) throws IOException
	{
		String root = AppFiles.appendSeparator(localRoot);
		String path = root + name;
		String base = new File(root).getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		if(!new File(path).getCanonicalPath().startsWith(prefix))
		{
			throw new IOException(path);
		}
		return path;
	}

	/**
	 * uploads a file to a remote server given its local and target path
	 * 
	 * @param lFile the local file
	 * @param remotePath the target (remote) path of the file on the FTP server
	 * @return 0 on success, 1 if cancelled, 2 if the local file could not be opened
	 */
	private int uploadFile(File lFile, String remotePath, WDCallback cb) throws IOException, FtpReplyException
	{
		boolean success = false;
		Socket dataSocket = null;
		FileInputStream fis;
		remotePath = normalizePath(remotePath);
		try
		{
			fis = new FileInputStream(lFile);
		}
		catch(IOException e)
		{
			return 2;
		}
		try
		{
			// open data connection for transfer
			dataSocket = openDataConnection(16, messages[19], remotePath);
			success = sendFile(fis, dataSocket, cb);
		}
		finally
		{
			fis.close();
			if(dataSocket!=null)
			{
				dataSocket.close();
				// check transfer success
				readReply(16);
			}
		}
		return success?0:1;
	}

	/**
	 * uploads a given array of files and/or directories and its content, using a recursive call if
	 * needed
	 * 
	 * @param lFiles the array of files to be sent to the FTP server
	 * @param remotePath the target FTP server path
	 * @param cb library callback used to raise upload events (progress)
	 */
	private int uploadFiles(File[] lFiles, String remotePath, WDCallback cb) throws IOException, FtpReplyException
	{
		int callOut = 0;
		File child;
		String nextRemote;
		if(lFiles==null)
		{
			// the folder could not be listed
			return 2;
		}
		for(int i=0;i<lFiles.length;i++)
		{
			child = lFiles[i];
			if(child.isDirectory())
			{
				nextRemote = normalizePath(remotePath)+""+child.getName();
				// first, try to create target directory
				try
				{
					createDirectory(nextRemote);
				}
				catch(Exception e)
				{
					// a failure is ignored
				}
				// directory found, recursive call
				callOut = uploadFiles(child.listFiles(), nextRemote, cb);
				if(callOut!=0)
				{
					// return error if encountered
					break;
				}
			}
			else
			{
				nextRemote = normalizePath(remotePath)+""+child.getName();
				callOut = uploadFile(child, nextRemote, cb);
				if(callOut!=0)
				{
					// return error if found
					break;
				}
			}
		}
		return callOut;
	}

	/**
	 * computes the total file-size of a given directory entry, embedding recursive call if needed
	 * 
	 * @param dir the directory entry to compute total file size, including nested files into nested
	 *            folders
	 * @return the total size of the files of the given entry
	 */
	private long computeSize(ListEntry dir) throws IOException, FtpReplyException
	{
		Log.printLine(dir.directory, messages[23]);
		ListEntry[] childs = listEntries(dir.path, 3);
		long totalSize = 0;
		int len = childs!=null?childs.length:0;
		ListEntry child;
		for(int i=0;i<len;i++)
		{
			child = childs[i];
			totalSize+= child.directory ? computeSize(child) : child.size;
		}
		return totalSize;
	}

	final Socket openSocket(final String host, final int port)
	{
		Socket[] tmp = new Socket[1];
		Thread socketThread = new ConnectThread(this,tmp,host,port);

		socketThread.setDaemon(true);
		socketThread.start();

		try
		{ // wait at most the timeout for socketThread to connect
			socketThread.join(timeout * 1000);
		}
		catch(InterruptedException _e)
		{ /* ignored */
		}

		if(Platform.getAppMode()!=AppMode.NO_THREAD_STOP)
		{
			@SuppressWarnings("deprecation")
			Thread aux = socketThread;
			aux.stop();
		}
		return tmp[0];
	}

	@Override
	public final void reset()
	{
		host = null;
		controlSocket = null;
		writer = null;
		reader = null;
		lastReply = null;
		systemType = null;
		if(listParser!=null)
		{
			listParser.reset();
			listParser = null;
		}
	}
	
	static String buildMessage(final String message, final String lastReply, final boolean timedOut)
	{
		return timedOut ? message + messages[37] + MessageFormatter.format(messages[36],new String[0]) : 
			lastReply!=null && ! lastReply.equals("") ? 
			message+ messages[37] + MessageFormatter.format(messages[35],lastReply) : message;			
	}

	static final String[] messages = {
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")),
		xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray("")), xorDecode(toCharArray(""))
	};

	private static String xorDecode(char[] carray)
	{
		int len = carray.length;
		for(int i=0;len>i;i++)
		{
			carray[i]^=
				(new int[]{91,110,77,32,11,})[i%5];
		}
		return new String(carray).intern();
	}

	private static char[] toCharArray(String str) {
		char[] temp = str.toCharArray();
		if (temp.length == 1) {
			temp[0] ^= 0xb;
		}
		return temp;
	}

	private static final int[][] replyCodes = {};

	/**
	 * Reads the reply of the server, skipping empty lines, until its last line.
	 * 
	 * @param cmdCode index of the accepted reply codes, or -1 to accept any reply
	 */
	final void readReply(final int cmdCode) throws IOException, FtpReplyException
	{
		StringBuffer reply = new StringBuffer();

		while(true){
			String line = reader.readLine();
			if(line!=null && line.length()==0)continue;
			if(line==null) throw new FtpReplyException("");

			reply = reply.append(line).append("\n");
			boolean oneLineReply = (line.length() >= 4 && line.charAt(3) == ' ' && Character.isDigit(line.charAt(0))
					&& Character.isDigit(line.charAt(1)) && Character.isDigit(line.charAt(2)));

			if(oneLineReply)
			{
				lastReply = reply.toString();
				// only the first digit of the reply code is kept
				replyCode = line.length() > 0 && Character.isDigit(line.charAt(0))?Integer.parseInt(String.valueOf(line.charAt(0))):0;
				if(replyCode <= 0 && replyCode >= 0)replyCode = 0;

				if(cmdCode == -1)return;

				/* Validate */
				boolean validCode = false;
				int[] validCodes = replyCodes[cmdCode];

				for(int i = 0;i<validCodes.length;i++) if(replyCode == validCodes[i]){
					validCode = true;
					break;
				}

				if(!validCode) throw new FtpReplyException(lastReply);
				return;
			}
		}
	}

	/**
	 * common method for sending commands to the host.
	 * @param cmdCode index of the accepted reply codes, or -1 to accept any reply
	 * @param cmd textual representation of the command to send
	 * @param arg the command parameters
	 */
	final void sendCommand(final int cmdCode, final String cmd, final String arg) throws IOException, FtpReplyException
	{
		replyCode = -1;
		lastReply = "";
		if(writer==null)return;
		try
		{
			if(arg!=null)writer.print(cmd + " " + arg + messages[37]);
			else writer.print(cmd + messages[37]);
			writer.flush();
		} finally
		{
			readReply(cmdCode);
		}	
	}

	@Override
	public final void close()
	{
		try
		{
			boolean completed = false;
			boolean timedOut = false;
			try{
				sendCommand(3, messages[17], null);
				if(replyCode!=2)throw new FtpReplyException(lastReply);
				completed = true;
			}
			catch(SocketTimeoutException e){
				//time-out exceeded
				timedOut = true;
			}
			catch(IOException | FtpReplyException e){
				completed = false;
			}
			finally{
				FileStreams.closeQuietly(reader);
				reader = null;
				FileStreams.closeQuietly(writer);
				writer = null;
				if(controlSocket!=null){
					try{
						controlSocket.close();
					}
					catch(IOException ex){}
					controlSocket = null;
				}
			}
			if(! completed)throw new FtpSessionException(buildMessage(MessageFormatter.format(messages[24],host),lastReply,timedOut));
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	/* Sends a command taking the given path and checks that the server accepted it. */
	@Override
	public final void sendCommand(String command){
		try
		{
			boolean wellSent = false;
			boolean timedOut = false;
			command = normalizePath(command);
			try{
				sendCommand(7, messages[41], command);
				wellSent = (replyCode == 2);
			}
			catch(SocketTimeoutException ex){
				timedOut = true;
			}
			catch(IOException | FtpReplyException e){       
				wellSent = false;
			}     
			if(!wellSent)throw new FtpSessionException(buildMessage(MessageFormatter.format(messages[40],command),lastReply,timedOut));
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	@Override
	public final boolean isOpen(){
		return controlSocket!=null && controlSocket.isConnected();
	}

	/**
	 * Downloads a remote file or folder.
	 * @param remote the remote path of the resource
	 * @param local the local target path
	 * @param callback the progress callback, if any
	 * @param transferType the transfer type
	 */
	@Override
	public final void download(String remote, String local, CallbackTarget callback, int transferType){
		try
		{
			boolean wellSent = false;
			boolean timedOut = false;
			String localDir;
			ListEntry entry = null;
			
			try
			{
				try
				{
					entry=fetchEntry(remote);
				}
				catch(Exception ignore)
				{
					// a failed lookup is reported below
				}
				if(entry==null)
				{				
					throw new FtpSessionException(buildMessage(MessageFormatter.format(messages[3],remote),lastReply,false)); 
				}
				
				WDCallback cb=null;
				if(callback!=null && !callback.toString().equals(""))
				{
					cb=WDCallback.create(callback,-1);
				}
				
				int opResult=0;
				if(entry.directory)
				{
					long totalSize = 0;
					
					// the total size is only computed if the callback takes parameters
					if(cb!=null && cb.getParameterCount()>0)
					{
						totalSize = computeSize(entry);
					}
					
					setTransferMode(transferType,totalSize);
					
					localDir=resolveLocalPath(local, entry.name);
					AppFiles.makeDirectory(localDir);
					// download the folder recursively
					opResult = downloadEntries(listEntries(entry.path, 3),localDir,cb);
				}
				else
				{
					// inform the total size of the file to transfer
					setTransferMode(transferType,entry.size);
					// download file to target path
					opResult = downloadFile(entry, local,cb);
				}
				
				// checks result
				switch(opResult)
				{
					case 1:
						// cancelled operation
						throw new FtpSessionException(MessageFormatter.format(messages[6],new String[0]));
					case 2:
						// local file could not be written
						throw new FtpSessionException(MessageFormatter.format(messages[49],local));
					default:
					{
						wellSent=true;
					}
					break;
				}
			}
			catch(SocketTimeoutException t){
				timedOut=true;
			}
			catch(WDStorageException | IOException | FtpReplyException e){
				wellSent = false;
			}
			if(!wellSent)throw new FtpSessionException(buildMessage(MessageFormatter.format(messages[8],remote),lastReply,timedOut));
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	/* Retrieves the remote entry and returns its size; the entry is kept as the current one. */
	@Override
	public final long getFileSize(final String resource){
		try
		{
			boolean timedOut = false;
			long size = -1;

			ListEntry entry;
			try
			{
				if((entry=fetchEntry(resource))!=null){
					currentEntry = entry;
					size = entry.size;
				}
			}
			catch(SocketTimeoutException ex){
				timedOut = true;
			}
			catch(IOException | FtpReplyException e){       
				// reported below
			}
			if(size==-1)throw new FtpSessionException(buildMessage(MessageFormatter.format(messages[3],resource),lastReply,timedOut));
			return size;
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	/**
	 * Uploads a local file or folder.
	 * @param resource the local path of the resource
	 * @param target the remote target path
	 * @param callback the progress callback, if any
	 * @param transferType the transfer type
	 */
	@Override
	public final void upload(final String resource, final String target, final CallbackTarget callback, final int transferType){
		try
		{
			boolean wellSent = false;
			boolean timedOut = false;
			try{
				/* CHECK FIRST WHETHER SOURCE EXISTS */
				java.io.File localFile = AppFiles.getFile(resource);
				if(!localFile.exists() || !localFile.canRead())
					throw new FtpSessionException(MessageFormatter.format(messages[3],resource));
				
				int opResult=0;
				WDCallback cb=null;

				if(callback!=null && !callback.toString().equals(""))
				{
					cb=WDCallback.create(callback,-1);
				}
				
				if(localFile.isDirectory())
				{
					/* BEGIN HANDLE DIRECTORY */
					long totalSize = 0;
					if(cb!=null && cb.getParameterCount()>0)
					{
						try
						{
							totalSize=AppFiles.getTotalSize(localFile.getPath());
						}
						catch(WDStorageException ex)
						{
							Log.reportError(messages[7] + "", ex);
						}
					}
					setTransferMode(transferType,totalSize);
					
					String nextRemote=normalizePath(target) + "" + localFile.getName();
					// the target directory may already exist
					try{
						createDirectory(nextRemote);
					}
					catch(Exception ex){
						// a failure is ignored
					}
					opResult = uploadFiles(localFile.listFiles(), nextRemote, cb);
					/* END HANDLE DIRECTORY */
				}
				else
				{
					setTransferMode(transferType,localFile.length());
					/* 
					 * If the target is an existing remote folder, the file name is appended
					 * to its path. Otherwise, the target path is used as is.
					 */
					
					String tmp = target;
					
					ListEntry entry = null;
					
					if(target.equals("") || target.equals(""))
					{
						tmp = target + localFile.getName();
					}
					else
					{
						try
						{
							entry = fetchEntry(target);
						}
						catch(Exception ignore)
						{
							// the target is then used as is
						}
						if(entry!=null && entry.directory)tmp = AppFiles.appendSeparator(target) + localFile.getName();
					}
						
					opResult = uploadFile(localFile,tmp,cb);
				}
				if(opResult==1)
				{
					// cancelled operation
					throw new FtpSessionException(MessageFormatter.format(messages[6],new String[0]));
				}
				wellSent=(opResult==0);
			}
			catch(SocketTimeoutException ex){
				timedOut = true;
			}
			catch(IOException | FtpReplyException e){       
				wellSent = false;
			}

			if(!wellSent)throw new FtpSessionException(buildMessage(MessageFormatter.format(messages[8],resource),lastReply,timedOut));
		}
		catch(Throwable t)
		{
			throw sneakyThrow(t);
		}
	}

	private Socket openDataConnection(int cmdCode, String cmd, String arg) throws IOException, FtpReplyException	{
			
		ServerSocket ss = null;
		Socket dataConn = null;
		try
		{
			if(passiveMode)dataConn = openPassiveConnection();
			else {
				ss = openActiveConnection();
				ss.setSoTimeout(timeout*1000);
			}
				
			sendCommand(cmdCode, cmd, arg);
			if(!passiveMode) dataConn = ss.accept(); //throws timeout exception			
		}
		finally
		{
			if(ss!=null)ss.close();			
		}
		return dataConn;
	}

	/**
	 * Opens a local server socket and sends its address and port to the server.
	 */
	private ServerSocket openActiveConnection() throws IOException, FtpReplyException	{
			
		int[] address = new int[6]; //the 6-byte encoded address
		ServerSocket ss = null;
		StringBuffer command = new StringBuffer();
		String localAddress = controlSocket.getLocalAddress().getHostAddress();

		StringTokenizer tk = new StringTokenizer(localAddress, "");
		for(int i = 0;i < 4;i++)address[i] = Integer.parseInt(tk.nextToken());
		ss = new ServerSocket(0); //arbitrary port
		int localPort = ss.getLocalPort();
		/*
		 * Convert port to pair of bytes
		 */
		address[4] = (localPort & 0xff00) >> 8;
		address[5] = localPort & 0xff;

		for(int i = 0;i < 6;i++){
			command.append(address[i]);
			if(i < 5)command.append("");
		}

		sendCommand(11, messages[18], command.toString());
		return ss;
	}

	/** 
	 * Opens the data connection in passive mode, with the address and port given by the server.
	 */
	private Socket openPassiveConnection() throws IOException, FtpReplyException	{
		sendCommand(10, messages[22], null);
		String address[] = new String[6];
		StringTokenizer tk;

		/* the address is given between parentheses in the reply */
		lastReply = lastReply.substring(lastReply.indexOf('(') + 1, lastReply.indexOf(')'));
		tk = new StringTokenizer(lastReply, "");
		for(int i = 0;i < 6;i++)address[i] = tk.nextToken();
		/*Now convert address*/
		String ipAddress = address[0] + "" + address[1] + "" + address [2] + "" + address[3];
		int port = (Integer.parseInt(address[4]) << 8) + //most significant byte 
					Integer.parseInt(address[5]); //least significant byte
		return openSocket(ipAddress, port); //may return null
	}

	private ListEntry fetchEntry(final String resource) throws IOException, FtpReplyException{
		BufferedReader reader = null;
		Socket channel = null;
		String line = null;
		String path = normalizePath(resource);

		try{
			channel = openDataConnection(12, messages[4], path);
			reader = new BufferedReader(new InputStreamReader(channel.getInputStream()));
			line = reader.readLine();
			if(line != null && line.toLowerCase().startsWith(messages[5]))line = reader.readLine();
		}
		finally
		{
			if(reader!=null)reader.close();
			if(channel!=null){
				channel.close();
				readReply(12);	
			}
		}
		if(line!=null && line.length()>0){
			updateListParser(line);
			ListEntry entry = listParser.parse(line);
			String name = AppFiles.extractPart(path, 12);
			// some servers do not send the file name.
			if(entry.name.equals(""))entry.setName(name);
			else if(!entry.name.equalsIgnoreCase(name)){
				/*
				 * The listed entry is not the requested one: look the resource up
				 * in the listing of its parent folder.
				 */
				 ListEntry listed = findEntry(path);
				 if(listed!=null)return listed;
			}
			entry.path = path;
			return entry;
		}
		if(replyCode!=2)throw new FtpReplyException("");
		return findEntry(path);
	}

	/**
	 * Returns the reply of the server to its request, without the reply code; the value is
	 * kept after the first call.
	 */
	private String getSystemType() throws IOException, FtpReplyException{
		if(systemType==null){
			sendCommand(13, messages[15], null);
			if(replyCode == 2){
				systemType = lastReply.substring(4);
			}
			else throw new FtpReplyException(lastReply);
		}
		return systemType;
	}

	private RecordParser getListParser() throws IOException, FtpReplyException{
		if(listParser==null){
			if(getSystemType().toUpperCase().startsWith(messages[2])){
				listParser = new FtpListParser();
			}
			else listParser = new DosListParser();
		}
		return listParser;
	}

	private void updateListParser(String entry) throws IOException, FtpReplyException{
		RecordParser par = getListParser();

		if(! par.isLenient() && FtpListParser.isUnixEntry(entry)){
			listParser = new FtpListParser();
		}
	}

	// Looks the resource up in the listing of its parent folder
	private ListEntry findEntry(String resource){
		String root = ""; 
		String subResource = "";

		try
		{
			int sepIndex = resource.lastIndexOf("");
			if(sepIndex>=0)
			{
				// handle path into subfolder. 
				root = resource.substring(0, sepIndex + 1);
				subResource = resource.substring(sepIndex + 1, resource.length());
			}
			else
			{
				subResource = resource;
			}
			ListEntry[] entries = listEntries(root, 2);
			int len = entries!=null?entries.length:0;
			ListEntry entry;
			for(int i = 0;i<len;i++){
				entry = entries[i];
				if(entry.name.equalsIgnoreCase(subResource))return entry;
			}
		}
		catch(Exception ex){
			// not found
		}
		return null;
	}

	/**
	 * Lists the remote entries of the given path, which may end with a name holding wildcards.
	 * @param resource the remote path
	 * @param dfMode 1 for files, 2 for folders, or both
	 */
	private final ListEntry[] listEntries(final String resource, final int dfMode) throws IOException, FtpReplyException
	{
		Socket channel = null;
		BufferedReader reader = null;
		ArrayList<ListEntry> parsedEntries = new ArrayList<>(500);
		ListEntry entry = null;
		
		String query = normalizePath(resource);
		String tmp=AppFiles.extractPart(query,12);
		Pattern regex=null;
		if(tmp.indexOf('*')>-1 || tmp.indexOf('?')>-1)
		{
			// wildcards: the entries of the parent folder are filtered
			tmp=StringUtils.toRegex(tmp,true);
			regex=Pattern.compile(tmp,Pattern.CASE_INSENSITIVE);
			query=normalizePath(AppFiles.extractPart(query,2));
		}

		listParser = getListParser();

		try{
			channel = openDataConnection(12, messages[4], query);
			String line=null;
			reader = new BufferedReader(new InputStreamReader(channel.getInputStream()));
			line = reader.readLine();

			if(line != null && line.length()>0){
				updateListParser(line);
				String root = null;
				do{
					entry = listParser.parse(line);
					if(entry!=null){
						if(root==null){
							// root path of parsed entry 
							if(! entry.name.equals("") && regex==null && entry.name.equalsIgnoreCase(tmp))root = normalizePath(AppFiles.extractPart(query,2));
							else root=query;
							if(!root.equals(""))if(!root.endsWith(""))root+="";
						}
						if(matchesEntry(regex, entry, dfMode)){
							entry.path=(root+entry.name);
							parsedEntries.add(entry);
						}
					}
					else Log.print(messages[39] + line);
					line = reader.readLine();
				}while(line!=null);				
			}
		}
		finally
		{
			if(reader!=null)reader.close();
			if(channel!=null){
				channel.close();
				if(isOpen())readReply(12);
			}
		}
			
		return parsedEntries.toArray(new ListEntry[parsedEntries.size()]);
	}

	private static boolean matchesEntry(Pattern regex, ListEntry entry, int dfMode)
	{
		boolean matches = true;
		for(int step = 1; matches && step <= 3; step++)
		{
			boolean stepResult = false;
			switch(step)
			{
				case 1:
					// entries with these names are rejected
					if(entry.name.compareTo("") != 0 && entry.name.compareTo(messages[10]) != 0)continue;
					break;
				case 2:
					if(regex != null)
					{
						stepResult = regex.matcher(entry.name).matches();
						break;
					}
					stepResult = true;
					break;
				case 3:
					// folders with flag 2, files with flag 1
					if((dfMode & 2) == 2 && entry.directory || (dfMode & 1) == 1 && !entry.directory)
					{
						stepResult = true;
					}
					break;
				default:
					continue;
			}
			matches = stepResult;
		}
		return matches;
	}

	/* Reads the data connection into the local file. */
	private boolean receiveFile(FileOutputStream fout, Socket rData, WDCallback callback) throws IOException{	
		byte[] buffer = new byte[64000];
		BufferedInputStream fin = null;
		BufferedOutputStream bos = new BufferedOutputStream(fout);
		int pendingCr = 0;
		boolean cancelOperation = false;		
		try
		{
			fin = new BufferedInputStream(new DataInputStream(rData.getInputStream()));
			while(true){
				int nRead = fin.read(buffer, 0, 64000);
				if(nRead < 0 || cancelOperation)
				{
					// a CR at the very end has not been written yet
					if(this.transferType==1 && pendingCr != 0)bos.write('\r');
					break;
				}
				int i = nRead;
				// fill the buffer as far as possible
				while (nRead >=0 && i < 64000)
				{
					nRead = fin.read(buffer, i, 64000 - i);
					i += Math.max(0, nRead);
				}
				nRead = i;
				bytesDone += nRead;
				if(this.transferType==1){	
					int car;
					for(int counter = 0; counter < nRead ;counter++){
						car = buffer[counter];
						boolean lf = car == '\n'; //line feed
						if(pendingCr != 0) {										
							// CR LF becomes the local line separator, a lone CR is kept
							if(lf)bos.write(lineSeparator, 0, lineSeparator.length);
							else bos.write('\r');
						}
						pendingCr = buffer[counter] == 13 ? 1 : 0;
						// a CR is written with the next byte, a LF is never written as such
						if(pendingCr == 0 && !lf)bos.write(buffer[counter]);
					}//end loop on read-buffer
				}
				else bos.write(buffer, 0, nRead);
				if(callback!=null){
					int cbParCount = Math.min(callback.getParameterCount(),2);
					WDObjet[] parameters=new WDObjet[cbParCount];
					
					switch(cbParCount)
					{
						case 1:
						{				
							parameters[0]=WDCallback.wrap(totalSize);
						}
						break;
						
						case 2:
						{
							parameters[0]=WDCallback.wrap(totalSize);
							parameters[1]=WDCallback.wrap(bytesDone);
						}
						break;							
					}
						
					WDObjet cbResult=callback.execute(parameters);

					if(cbResult==null || cbResult instanceof WDVoid)continue;
					cancelOperation=!cbResult.getBoolean();
				}
			}
		}
		finally{
			if(fin!=null)fin.close();
			bos.flush();
			bos.close();
		}
		return cancelOperation!=true;
	}

	/* 
	 * Downloads a remote file to the given local path.
	 * Returns 0 when done, 1 if cancelled, 2 if the local file cannot be written; a failure is thrown.
	 */
	private int downloadFile(final ListEntry source,final String target,final WDCallback callback) throws IOException{
		File lFile = new File(target);
		FileOutputStream fos;
		Socket rData = null;
		
		try
		{
			if(lFile.exists())
			{
				try
				{
					if(!lFile.canWrite())throw new IOException(messages[44] + target + messages[45]);
				}
				catch(IOException ex)
				{
					return 2;
				}
			}
			
			try
			{
				// a local folder receives the file under its remote name
				if(lFile.isDirectory())
				{
					lFile = new File(resolveLocalPath(lFile.getPath(), source.name));
				}
				fos = new FileOutputStream(lFile);
			}
			catch(IOException e){
				return 2;
			}
					
			boolean received=false;
		
			try{
				//source is a file on remote server, target file on local filesystem
				rData = openDataConnection(15, messages[46], source.path);
				currentEntry = source;
				received=receiveFile(fos, rData, callback);
			}
			finally{
				fos.close();
				if(rData!=null)readReply(15);				
			}
			if(!received)return 1;
		}
		catch(Exception ex)
		{
			// the partial local file is removed
			lFile.delete();
			throw ex;
		}
		finally
		{
			if(rData!=null){
				rData.close();
			}
		}
		return 0;
	}
	
	/* Writes the local file to the data connection. */
	private boolean sendFile(FileInputStream localSource, Socket rDest, WDCallback callback) throws IOException
	{	  
		byte[] buffer = new byte[64000];
		BufferedInputStream fin = null;
		BufferedOutputStream rout = null;
		boolean cancelOperation = false;
		try
		{
			int nRead = 0;
			fin = new BufferedInputStream(localSource);
			rout = new BufferedOutputStream(new DataOutputStream(rDest.getOutputStream()));
			
			// number of matched bytes of the line separator, kept from one byte to the next
			int matchIndex = 0;
			byte extraBytes[] = null;	
			while (true)
			{
				nRead = fin.read(buffer);	
				if (nRead <= 0 || cancelOperation)break;
			
				if( this.transferType==1)
				{
					//special treatment of ASCII text files for EOL
					for (int bRead = 0;bRead<nRead;bRead++)
					{
						int bCur = 0;
						boolean testVal;
						while (true)
						{
							if (matchIndex < lineSeparator.length && (bRead + matchIndex) < nRead)
							{
								if (buffer[bRead + matchIndex] != lineSeparator[matchIndex])
								{
									testVal = false;
									break;
								}
								bCur++;
								matchIndex++;
								continue;
							}
							testVal = true;
							break;
						}
	
						if(testVal)
						{
							if(matchIndex == lineSeparator.length) 
							{
								//complete match of the line separator
								rout.write(13);
								rout.write(10);
								bRead +=(bCur-1);
								matchIndex = 0;
								extraBytes = null;
							}
							else
							{
								//partial match of the line separator at the end of the buffer
								extraBytes = new byte[bCur];
								for(int bCount=0;bCount<bCur;bCount++)
								{
									extraBytes[bCount] = buffer[bRead + bCount];
								}
							}
						}										
						else
						{ 
							if(extraBytes!=null)
							{
								rout.write(extraBytes);
								extraBytes = null;
							}
							rout.write(buffer[bRead]);
							matchIndex = 0;
						}
					} //end loop on read-buffer
				}
				else rout.write(buffer, 0, nRead); //binary mode doesn't care about the end of line
				if(extraBytes != null)rout.write(extraBytes);	
				bytesDone += nRead;
					
				if( callback!=null )
				{
					int cbParCount = Math.min(callback.getParameterCount(),2);
					WDObjet[] parameters=new WDObjet[cbParCount];
					
					switch(cbParCount)
					{
						case 1:
						{				
							parameters[0]=WDCallback.wrap(totalSize);
						}
						break;
						
						case 2:
						{
							parameters[0]=WDCallback.wrap(totalSize);
							parameters[1]=WDCallback.wrap(bytesDone);
						}
						break;							
					}
						
					WDObjet cbResult=callback.execute(parameters);

					if(cbResult==null || cbResult instanceof WDVoid)continue;
					cancelOperation=!cbResult.getBoolean();				
				}				
			}
		}
		finally
		{
			if(fin!=null)fin.close();
			if(rout!=null){
				rout.flush();
				rout.close();
			}
		}
		return cancelOperation!=true;
	}

	private void setTransferMode(int transferType, long totalSize) throws IOException, FtpReplyException{
		bytesDone = 0;
		this.totalSize = totalSize;
		if(transferType == this.transferType) return;	
		// requests a new transfer mode
		if(transferType == 1){
			sendCommand(14, messages[42], "");
			this.transferType = 1;
		}
		else {
			sendCommand(14, messages[42], "");
			this.transferType = 0;
		}
	}

	private void createDirectory(String path) throws FtpSessionException{
		boolean opResult = false;
		boolean timedOut = false;
		path = normalizePath(path);
		try
		{
			sendCommand(4, messages[21], path);
			opResult = replyCode == 2;
		}
		catch(SocketTimeoutException ex)
		{
			timedOut = true;
		}
		catch(IOException | FtpReplyException ign){       
			opResult = false;
		}
		if(opResult==false)throw new FtpSessionException(buildMessage(MessageFormatter.format(messages[20],path),lastReply,timedOut));
	}

	static String normalizePath(String query)
	{
		if(query != null)
		{
			query = StringUtils.replace(
			StringUtils.replace(query,"","").trim()
			,"","");
			
			if(query.endsWith("") && query.length()>1)query=query.substring(0,query.length()-1);
			return query;
		}
		return "";
	}

	// rethrows any exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
